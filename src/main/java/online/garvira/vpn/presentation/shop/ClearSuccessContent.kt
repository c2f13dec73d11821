/*
 * Renders a shop-screen button whose click calls clearSuccess on the held ShopViewModel. The click
 * lambda is kept in the composer's remembered slot and rebuilt only when the view model instance
 * changes, then passed with lambda_1 as content to a3_2.h.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer

/**
 * Composable-контент кнопки, сбрасывающей сообщение об успехе в ShopScreen.
 */
internal class ClearSuccessContent(
    private val viewModel: ShopViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only a masked value of 2 lets x() decide on skipping: changed = 2 skips when x() returns
        // true, while changed = 0 or 3 gives 0 or 3 and always runs the body.
        if ((changed and 3) == 2) {
            if ((composer as Composer).x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        (composer as Composer).startReplaceGroup(-1728065696)  // startReplaceableGroup
        val viewModelChanged = composer.changedInstance(this@ClearSuccessContent.viewModel)
        var action: Any? = composer.rememberedValue()
        // A new lambda is built when changedInstance reports a different view model or the slot is
        // still Empty on first composition; otherwise the same onClick instance is reused.
        if (viewModelChanged || action == Composer.Companion.Empty) {
            action = { ClearSuccessContent.clearSuccessAction(this@ClearSuccessContent.viewModel) }
            composer.updateRememberedValue(action)
        }
        val onClick = action as Function0<Unit>
        // Closes the group opened by startReplaceGroup; open and close must stay paired.
        composer.p(false)  // endReplaceableGroup
        a3_2.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            ComposableSingletonsShopScreenKt.lambda_1,
            composer,
            805306368,
        )
    }

    companion object {
        /**
         * Two-step forward: clearSuccessAction calls runClearSuccess, which reaches the view
         * model.
         */
        fun clearSuccessAction(viewModel: ShopViewModel) {
            runClearSuccess(viewModel)
        }

        fun runClearSuccess(viewModel: ShopViewModel) {
            viewModel.clearSuccess()
        }
    }
}
