package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a5_2

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope

/**
 * Composable-контент кнопки оплаты картой: текст с ценой тарифа в рублях.
 */
internal class PaymentByCardLabel(
    private val tariff: Tariff,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val bits = changed and 0x11
        val needsBody: Boolean
        // The body runs when bits differ from 16 or when the composer refuses to skip; otherwise
        // skipToGroupEnd skips it.
        if (bits != 16) {
            needsBody = true
        } else {
            needsBody = !(composer as Composer).x()
        }
        if (needsBody) {
            // body of the composable
            val label = "\uD83D\uDCB3  " + S.byCard + " — " + tariff.priceRub + " ₽"
            a5_2.b(
                label,
                null,
                0L,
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
                196608,
                0,
                131038,
            )
            return
        }
        (composer as Composer).skipToGroupEnd()
    }
}
