package online.garvira.vpn.presentation.profile

import q0.p
import q0.m_2
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class DismissLogoutDialogContent(
    private val showLogoutDialogDelegate: MutableState<Boolean>,
) : (m_2, Int) -> Unit {
    override fun invoke(p1: m_2, p2: Int) {
        // Skips recomposition when nothing changed and skipping is allowed.
        if ((p2 and 3) == 2 && (p1 as p).x()) {
            p1.L()
            return
        }

        val composer = p1 as p
        composer.Q(2124622870)
        val delegate = showLogoutDialogDelegate
        var cached = composer.G()
        // The dismiss callback depends only on the delegate captured at first composition and is
        // never rebuilt afterwards.
        if (cached === Composer.Companion.Empty) {
            cached = { dismissLogoutDialog(delegate) }
            composer.a0(cached)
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
            // Dismissing only hides the dialog; no logout happens.
            setShowLogoutDialog(showLogoutDialog, false)
        }
    }
}
