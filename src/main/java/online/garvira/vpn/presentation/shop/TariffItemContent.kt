/*
 * Builds one row of the tariff list from items[i]. It decides whether that tariff is the one being
 * purchased and keeps a SelectTariffAction click handler for it in the composer's remembered
 * slots. It then hands the tariff, that flag and the handler to TariffCard. Change flags for scope
 * and i decide whether the row may skip.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import online.garvira.vpn.domain.model.Tariff
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.Function0
import kotlin.Function4

class TariffItemContent(
    private val items: List<Tariff>,
    private val state: State<*>,
    private val paymentDialog: MutableState<*>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
        composer: Composer,
        changed: Int
    ): Unit {
        // Flags are computed only for slots the caller left unset: scope adds 4 if changed, else
        // 2, and i adds 32 if changed, else 16. Example: changed 128 with both unchanged gives
        // 128|2|16 = 146, and 146 and 0x93 is 146, so the skip check runs. Changed 0 gives 18, and
        // the body always runs.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as Composer).changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(i)) 32 else 16)
        }
        if ((dirty and 0x93) == 146) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        // An i outside items throws IndexOutOfBoundsException.
        val tariff = items[i]
        composer.startReplaceGroup(-1793249383)
        // Matching is by code, not instance, so only the row whose code equals the selected
        // tariff's code shows purchasing, and only while isPurchasing is set.
        val isPurchasing = screenState(state).isPurchasing &&
                screenState(state).selectedTariff?.code == tariff.code
        composer.startReplaceGroup(357801722)
        // The handler is rebuilt only for a new tariff instance; a changed paymentDialog alone
        // keeps the old one.
        val tariffChanged = composer.changedInstance(tariff)
        var onClick = composer.rememberedValue()
        if (tariffChanged || onClick === Composer.Companion.Empty) {
            onClick = SelectTariffAction(tariff, paymentDialog)
            composer.updateRememberedValue(onClick)
        }
        val onTariffClick = onClick as Function0<Unit>
        composer.endReplaceGroup()
        val card: @Composable () -> Unit = { TariffCard(tariff, isPurchasing, onTariffClick) }
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
        composer.endReplaceGroup()
        return Unit
    }
}
