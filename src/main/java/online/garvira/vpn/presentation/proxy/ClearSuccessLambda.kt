/*
 * Composable body that remembers a ProxyActionSupplier built with selector 0 for viewModel and
 * hands it, with ComposableSingletonsProxyScreenKt.lambda_1, to a3_2.h. The companion's entryPoint
 * forwards to viewModel.clearSuccess(). The untyped Function2 override casts its arguments before
 * delegating, so a composer that is not a Composer, or a changed that is not a Number, fails with
 * a ClassCastException.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.a3_2
import androidx.compose.runtime.Composer

internal class ClearSuccessLambda(private val viewModel: ProxyViewModel) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-501089121)
        // Only viewModel is compared, so the handler is rebuilt when it changes or when the slot
        // holds Composer.Companion.Empty.
        val changedInstance = composer.changedInstance(viewModel)
        val viewModel = this.viewModel
        var next = composer.rememberedValue()
        if (changedInstance || next == Composer.Companion.Empty) {
            // Selector 0 here, against 1 in ClearErrorLambda, is the only difference in what the
            // two suppliers are built with.
            next = ProxyActionSupplier(viewModel, 0)
            composer.updateRememberedValue(next)
        }
        val onClick = next as () -> Unit
        composer.p(false)
        a3_2.h(
            onClick, null, false, null, null, null,
            ComposableSingletonsProxyScreenKt.lambda_1, composer, 805306368
        )
    }

    companion object {
        @JvmStatic
        fun entryPoint(viewModel: ProxyViewModel) {
            clearSuccess(viewModel)
        }

        private fun clearSuccess(viewModel: ProxyViewModel) {
            viewModel.clearSuccess()
        }
    }
}
