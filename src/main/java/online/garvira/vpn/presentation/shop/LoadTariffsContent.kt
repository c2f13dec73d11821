/*
 * Renders the retry button for tariffs: clicking calls loadTariffs on the held ShopViewModel. The
 * click lambda is cached in the composer's remembered slot, replaced only when the view model
 * instance changes, and passed with lambda_3 as content to a3_2.h.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer

/**
 * Composable-контент кнопки повторной загрузки тарифов.
 * Здесь только вызов загрузки тарифов.
 */
internal class LoadTariffsContent(
    private val viewModel: ShopViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping is possible only when changed masks to 2 and x() returns true; for example
        // changed = 0 masks to 0 and always composes the body.
        if ((changed and 3) == 2) {
            if ((composer as Composer).x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        (composer as Composer).startReplaceGroup(-1642452802)  // startReplaceableGroup
        val viewModelChanged = composer.changedInstance(this@LoadTariffsContent.viewModel)
        var action: Any? = composer.rememberedValue()
        // Either a new view model instance or an Empty slot on first composition causes a fresh
        // lambda; otherwise the cached one is reused.
        if (viewModelChanged || action == Composer.Companion.Empty) {
            action = { LoadTariffsContent.loadTariffsAction(this@LoadTariffsContent.viewModel) }
            composer.updateRememberedValue(action)
        }
        val onClick = action as Function0<Unit>
        // Pairs with startReplaceGroup above; removing either breaks group balance.
        composer.p(false)  // endReplaceableGroup
        a3_2.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            ComposableSingletonsShopScreenKt.lambda_3,
            composer,
            805306368,
        )
    }

    companion object {
        /**
         * loadTariffsAction simply forwards to runLoadTariffs, which triggers the load.
         */
        fun loadTariffsAction(viewModel: ShopViewModel) {
            runLoadTariffs(viewModel)
        }

        fun runLoadTariffs(viewModel: ShopViewModel) {
            viewModel.loadTariffs()
        }
    }
}
