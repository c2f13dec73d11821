/*
 * Renders the button that closes the email dialog: clicking calls dismissEmailDialog on the held
 * ShopViewModel. The onClick lambda is remembered in the composer slot, rebuilt only for a new
 * view model instance, and handed to a3_2.h along with lambda_11 as content.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer

/**
 * Composable-контент кнопки, закрывающей email-диалог в ShopScreen.
 */
internal class DismissEmailDialogContent(
    private val viewModel: ShopViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 the masked value is 2, so x() returning true skips the group; changed =
        // 1 or 3 masks to 1 or 3 and the body runs.
        if ((changed and 3) == 2) {
            if ((composer as Composer).x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        (composer as Composer).startReplaceGroup(-1727704730)  // startReplaceableGroup
        val viewModelChanged = composer.changedInstance(this@DismissEmailDialogContent.viewModel)
        var action: Any? = composer.rememberedValue()
        // Rebuilding happens only on a different view model instance or an Empty slot, so
        // recomposition with the same model keeps one lambda instance.
        if (viewModelChanged || action == Composer.Companion.Empty) {
            action = { DismissEmailDialogContent.dismissEmailDialogAction(this@DismissEmailDialogContent.viewModel) }
            composer.updateRememberedValue(action)
        }
        val onClick = action as Function0<Unit>
        // Must close the group opened by startReplaceGroup above, or the slot table goes out of balance.
        composer.p(false)  // endReplaceableGroup
        a3_2.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            ComposableSingletonsShopScreenKt.lambda_11,
            composer,
            805306368,
        )
    }

    companion object {
        /**
         * dismissEmailDialogAction forwards to runDismissEmailDialog, the only place that calls
         * the view model.
         */
        fun dismissEmailDialogAction(viewModel: ShopViewModel) {
            runDismissEmailDialog(viewModel)
        }

        fun runDismissEmailDialog(viewModel: ShopViewModel) {
            viewModel.dismissEmailDialog()
        }
    }
}
