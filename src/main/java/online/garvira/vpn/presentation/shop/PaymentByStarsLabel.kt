/*
 * Draws the label for paying with stars: an escaped prefix, S.byStars, a dash, tariff.stars and a
 * trailing star, in white SemiBold via a5_2.b. It reads only the tariff supplied at construction
 * and ignores the RowScope.
 */
package online.garvira.vpn.presentation.shop


import q0.p
import q0.*
import n0.a5_2

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color

/**
 * Composable-контент кнопки оплаты звёздами: текст с ценой тарифа в звёздах.
 */
internal class PaymentByStarsLabel(
    private val tariff: Tariff,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val bits = changed and 0x11
        val needsBody: Boolean
        // For changed = 0x10 the mask is 16 and x() decides; any other masked value, such as 0 or
        // 17, composes the body.
        if (bits != 16) {
            needsBody = true
        } else {
            needsBody = !(composer as Composer).x()
        }
        if (needsBody) {
            // body of the composable
            val label = "⭐  " + S.byStars + " — " + tariff.stars + " ⭐"
            a5_2.b(
                label,
                null,
                Color.White,
                0L,
                FontWeight.SemiBold,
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
                196992,
                0,
                131034,
            )
            // Return after composing so the skipToGroupEnd path below is not also taken.
            return
        }
        (composer as Composer).skipToGroupEnd()
    }
}
