/*
 * Draws the logout dialog's dismiss button. Its remembered click handler passes false to
 * setShowLogoutDialog on the shared dialog state, and the button's label comes from lambda_22.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class DismissLogoutDialogContent(
    private val showLogoutDialogDelegate: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.x()
        // returns true. For example, changed 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceGroup(2124622870)
        val delegate = showLogoutDialogDelegate
        var cached = composer.rememberedValue()
        // The handler is built only while the remembered slot is still empty. After that, the same
        // lambda is reused on each recomposition.
        if (cached === Composer.Companion.Empty) {
            cached = { dismissLogoutDialog(delegate) }
            composer.updateRememberedValue(cached)
        }
        val onClick = cached as () -> Unit
        composer.p(false)

        a3_2.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            ComposableSingletonsProfileScreenKt.lambda_22,
            composer,
            805306374
        )
    }

    companion object {
        @JvmStatic
        fun dismissLogoutDialog(showLogoutDialog: MutableState<Boolean>) {
            setShowLogoutDialog(showLogoutDialog, false)
        }
    }
}
