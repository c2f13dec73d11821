/*
 * Button label for paying a plan from balance. It passes a5_2.b one line of text built from
 * S.fromBalance and plan.price, with FontWeight.SemiBold.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.a5_2
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color

internal class PayByBalanceLabelLambda(private val plan: ProxyPlanDto) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisButton: RowScope, composer: Composer, changed: Int) {
        // With a leading RowScope, changed is tested with mask 17 against 16, instead of mask 3
        // against 2. Only that match, together with composer.x() returning true, skips the label.
        if ((changed and 17) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        // Same shape as the card label, but passes Color.White as the colour argument.
        a5_2.b(
            "💰  ${S.fromBalance} — ${plan.price} ₽",
            null, Color.White, 0L,
            FontWeight.SemiBold, null, 0L, null,
            0L, 0, false, 0, 0, null,
            composer, 196992, 0, 131034
        )
    }
}
