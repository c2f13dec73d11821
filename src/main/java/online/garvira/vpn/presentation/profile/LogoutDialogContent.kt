/*
 * Draws the logout dialog's confirm button. Its remembered click handler calls
 * ProfileViewModel.logout with onLogout. The button's colours come from x.a with redOffline, and
 * its label comes from lambda_21.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import n0.a3_2
import n0.x

import online.garvira.vpn.presentation.common.redOffline

import androidx.compose.runtime.Composer

internal class LogoutDialogContent(
    private val viewModel: ProfileViewModel,
    private val onLogout: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceGroup(2124615832)
        // The handler is rebuilt when either the view model instance or onLogout changes, so a
        // click reaches the current pair rather than ones captured earlier.
        val invalid = composer.changedInstance(viewModel) or composer.changed(onLogout)
        val model = viewModel
        val logout = onLogout
        var cached = composer.rememberedValue()

        // on logout via model
        if (invalid || cached === Composer.Companion.Empty) {
            cached = { logoutAction(model, logout) }
            composer.updateRememberedValue(cached)
        }
        val onConfirm = cached as () -> Unit
        composer.p(false)

        // button settings
        a3_2.b(
            onConfirm,
            null,
            false,
            null,
            x.a(redOffline, 0L, composer, 14),
            null,
            null,
            null,
            ComposableSingletonsProfileScreenKt.lambda_21,
            composer,
            805306368,
            494
        )
    }

    companion object {
        @JvmStatic
        fun logoutAction(model: ProfileViewModel, onLogout: () -> Unit) {
            model.logout(
                onLogout
            )
        }
    }
}
