/*
 * Draws the label for paying from balance: an escaped prefix, S.fromBalance, a dash,
 * tariff.priceRub and a ruble sign, passed to a5_2.b in accentIndigo. The RowScope is unused; only
 * the tariff given at construction is read.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a5_2

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff
import online.garvira.vpn.presentation.common.accentIndigo

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope

/**
 * Composable-контент кнопки оплаты с баланса: текст с ценой тарифа в рублях.
 */
internal class PaymentByBalanceLabel(
    private val tariff: Tariff,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val bits = changed and 0x11
        val needsBody: Boolean
        // Masking with 0x11 keeps two bits and only 16 lets x() decide: changed = 0x10 masks to 16
        // and consults x(), changed = 0x11 masks to 17 and always composes.
        if (bits != 16) {
            needsBody = true
        } else {
            needsBody = !(composer as Composer).x()
        }
        if (needsBody) {
            // body of the composable
            val label = "\uD83D\uDCB0  " + S.fromBalance + " — " + tariff.priceRub + " ₽"
            a5_2.b(
                label,
                null,
                accentIndigo,
                0L,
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
                0,
                0,
                131066,
            )
            // Returning here keeps skipToGroupEnd from running after the body was composed.
            return
        }
        (composer as Composer).skipToGroupEnd()
    }
}
