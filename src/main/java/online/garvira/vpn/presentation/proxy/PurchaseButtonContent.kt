/*
 * Supplies the inside of a plan's buy button. It switches between a white progress indicator and
 * the localized buy label at 13sp, based on whether the UI state's purchasingPlan equals this
 * plan's code. invoke only forwards to invokeButton, which does all the work.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.Modifier
import n0.a5_2
import n0.y2_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class PurchaseButtonContent(
    private val plan: ProxyPlanDto,
    private val stateDelegate: State<ProxyUiState>
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        invokeButton(
            buttonScope,
            composer,
            flags
        )
    }

    // Shows a progress indicator while this plan is being purchased, otherwise the buy label
    private fun invokeButton(
        buttonScope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // The body is skipped only when the flags mask is 16 and composer.x() returns true.
        if ((flags and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Only the plan whose code matches shows the indicator. The other plans keep their label
        // even though PlanCardContent disables their buttons during any purchase.
        if (proxyState(stateDelegate).purchasingPlan == plan.code) {
            // Each branch uses its own group key and closes its group with composer.p(false) before
            // leaving.
            composer.startReplaceGroup(376926491)
            y2_2.a(
                androidx.compose.foundation.layout.c_2.i(Modifier.Companion, 16f),
                Color.White,
                2f,
                0L,
                0,
                composer,
                438,
                24
            )
            composer.p(false)
            return
        }
        // This group key differs from the indicator branch's key, so switching between label and
        // indicator replaces the group instead of reusing it.
        composer.startReplaceGroup(376931611)
        a5_2.b(
            S.buy,
            null,
            0L,
            13.sp,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            3072,
            0,
            131062
        )
        composer.p(false)
    }
}
