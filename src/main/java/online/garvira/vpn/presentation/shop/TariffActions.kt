/*
 * Lays out the payment choices for one tariff in a single node: a title, then full-width actions
 * for card, Stars, crypto and balance, spaced 10 dp apart. Stars appears only when tariff.stars is
 * positive and one of three messenger packages has a launch intent. Each action's click handler is
 * a ShopTariffCallback built from viewModel, tariff, paymentDialog and its own index from 0 to 3.
 * The handlers are kept in the composer's remembered slots, so recomposition reuses them. The
 * companion functions pass null to setSelectedTariff for paymentDialog, then call the matching
 * purchase method on viewModel.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import kotlin.Function2
import a2.i_2
import androidx.compose.runtime.Applier
import android.content.Context
import androidx.compose.ui.Modifier
import j1.w_2
import n0.a3_2
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.x
import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.domain.model.Tariff
import q0.d_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import z.r_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import kotlin.Function0
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * paymentDialog is never read here; it is only passed on to each ShopTariffCallback. context
 * serves just the installed-app lookup.
 */
internal class TariffActions(
    private val tariff: Tariff,
    private val viewModel: ShopViewModel,
    private val paymentDialog: MutableState<*>,
    private val context: Context
) : Function2<Composer, Int, Unit> {
    /**
     * When the low two bits of changed equal 2 and composer.x() returns true, skipToGroupEnd is
     * called and nothing below is emitted; otherwise the full body runs.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val arrangement: Arrangement.Horizontal = Arrangement.Start
        val spacing = Arrangement.spacedBy(10.dp)
        val column: MeasurePolicy = r_2.a(spacing, Alignment.Companion.Start, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val modifier: Modifier = Modifier.Companion
        val materialized: Modifier = c1.a_2.c(modifier, composer)
        val constructor = i_2.b
        val applier: Applier<*> = composer.applier
        // A node is created with i_2.b only while the composer is inserting; on recomposition the
        // existing node is reused through useNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        d_2.R(column, i_2.e, composer)
        d_2.R(localMap, i_2.d, composer)
        val setCompositeKeyHash: Function2<Any?, Int, Unit> = i_2.f
        // updateCompositeKeyHash runs on first insertion or when the remembered value differs from
        // compoundKeyHash, so an unchanged hash needs no work.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.R(materialized, i_2.c, composer)
        // priceRub is concatenated without formatting: a tariff named Month at 199 yields Month —
        // 199 ₽.
        val title = tariff.name + " — " + tariff.priceRub + " ₽"
        val titleColor = w_2.b(0.8f, textPrimary)
        val typography: ProvidableCompositionLocal<Typography> = g5_2.a
        a5_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typography) as Typography).bodyMedium, composer, 0, 0, 65530)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)
        val yookassaWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
        val yookassaColors = x.a(accentIndigo, 0L, composer, 14)
        // This one 12 dp radius feeds all four action shapes, so a single edit here changes every
        // corner.
        val cornerRadius = 12f
        val yookassaShape = RoundedCornerShape(cornerRadius.dp)
        composer.startReplaceGroup(845805501)
        // The click handler is rebuilt only when viewModel or tariff is a different instance than
        // last time. A new paymentDialog alone leaves the earlier callback, with the paymentDialog
        // it captured, in place. The same keying is repeated for the other three actions.
        val yookassaChanged = composer.changedInstance(viewModel) or composer.changedInstance(tariff)
        var yookassaClick = composer.rememberedValue()
        val empty: Any = Composer.Companion.Empty
        // Composer.Companion.Empty means nothing is stored yet, so the first composition always
        // creates the callback.
        if (yookassaChanged || yookassaClick === empty) {
            yookassaClick = ShopTariffCallback(viewModel, tariff, paymentDialog, 0)
            composer.updateRememberedValue(yookassaClick)
        }
        val onYookassa = yookassaClick as Function0<Unit>
        composer.p(false)
        a3_2.b(onYookassa, yookassaWidth, false, yookassaShape, yookassaColors, null, null, null,
            y0.f_2.b(717519605, PaymentByCardLabel(tariff), composer), composer, 805306416, 484)
        composer.startReplaceGroup(845823508)
        // Zero or negative stars skip both the installed-app lookup and the Stars action; the
        // card, crypto and balance actions are unaffected.
        if (tariff.stars > 0) {
            // Stars payment is offered only when a Telegram client is installed
            composer.startReplaceGroup(845824843)
            var telegramCheck = composer.rememberedValue()
            // The lookup is stored with no key, so it runs once while this slot lives. A messenger
            // installed or removed later is not noticed until the slot is discarded and the check
            // runs again.
            if (telegramCheck === empty) {
                // getLaunchIntentForPackage returns null for a package that is missing or has no
                // launch activity, so any one non-null result out of the three counts as
                // installed.
                val installed = try {
                    context.packageManager.getLaunchIntentForPackage("org.telegram.messenger") != null
                            || context.packageManager.getLaunchIntentForPackage("org.telegram.messenger.web") != null
                            || context.packageManager.getLaunchIntentForPackage("org.thunderdog.challegram") != null
                } catch (e: Exception) {
                    // Any exception from the package manager is treated as not installed, which
                    // hides the Stars action rather than failing composition.
                    false
                }
                telegramCheck = installed
                composer.updateRememberedValue(telegramCheck)
            }
            val isTelegramInstalled = telegramCheck as Boolean
            composer.p(false)
            if (isTelegramInstalled) {
                val starsWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val starsContentPadding: PaddingValues = ButtonDefaults.ContentPadding
                val starsColors = x.a(Color(4294940672L), 0L, composer, 14)
                val starsShape = RoundedCornerShape(cornerRadius.dp)
                composer.startReplaceGroup(845843962)
                val starsChanged = composer.changedInstance(viewModel) or composer.changedInstance(tariff)
                var starsClick = composer.rememberedValue()
                if (starsChanged || starsClick === empty) {
                    starsClick = ShopTariffCallback(viewModel, tariff, paymentDialog, 1)
                    composer.updateRememberedValue(starsClick)
                }
                val onStars = starsClick as Function0<Unit>
                composer.p(false)
                a3_2.b(onStars, starsWidth, false, starsShape, starsColors, null, null, null,
                    y0.f_2.b(-1168024257, PaymentByStarsLabel(tariff), composer), composer, 805306416, 484)
            }
        }
        composer.p(false)
        // The crypto and balance actions are emitted for every tariff, with no condition.
        val cryptoWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val cryptoContentPadding: PaddingValues = ButtonDefaults.ContentPadding
        val cryptoColors = x.a(Color(4280721787L), 0L, composer, 14)
        val cryptoShape = RoundedCornerShape(cornerRadius.dp)
        composer.startReplaceGroup(845864859)
        val cryptoChanged = composer.changedInstance(viewModel) or composer.changedInstance(tariff)
        var cryptoClick = composer.rememberedValue()
        if (cryptoChanged || cryptoClick === empty) {
            cryptoClick = ShopTariffCallback(viewModel, tariff, paymentDialog, 2)
            composer.updateRememberedValue(cryptoClick)
        }
        val onCrypto = cryptoClick as Function0<Unit>
        composer.p(false)
        a3_2.b(onCrypto, cryptoWidth, false, cryptoShape, cryptoColors, null, null, null,
            ComposableSingletonsShopScreenKt.lambda_9, composer, 805306416, 484)
        composer.startReplaceGroup(845881084)
        val balanceChanged = composer.changedInstance(viewModel) or composer.changedInstance(tariff)
        var balanceClick = composer.rememberedValue()
        if (balanceChanged || balanceClick === empty) {
            balanceClick = ShopTariffCallback(viewModel, tariff, paymentDialog, 3)
            composer.updateRememberedValue(balanceClick)
        }
        val onBalance = balanceClick as Function0<Unit>
        composer.p(false)
        // Unlike the three calls above, this one goes to a3_2.g. It passes null where they pass
        // colors and supplies a.a_2.b(1f, w_2.b(0.5f, accentIndigo)) in the next position.
        a3_2.g(onBalance, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, RoundedCornerShape(cornerRadius.dp), null,
            a.a_2.b(1f, w_2.b(0.5f, accentIndigo)), null,
            y0.f_2.b(500280883, PaymentByBalanceLabel(tariff), composer), composer, 805306416, 436)
        composer.p(true)
        return Unit
    }

    companion object {
        /**
         * Passes null to setSelectedTariff for paymentDialog before calling buyWithYookassa, so
         * that state change has already happened even if the purchase call throws.
         */
        @JvmStatic
        fun closeDialogAndBuyWithYookassa(
            viewModel: ShopViewModel,
            tariff: Tariff,
            paymentDialog: MutableState<*>
        ): Unit {
            setSelectedTariff(paymentDialog, null)
            viewModel.buyWithYookassa(tariff)
            return Unit
        }

        /**
         * Same order as the card path: the null goes to paymentDialog first, then buyWithStars
         * runs.
         */
        @JvmStatic
        fun closeDialogAndBuyWithStars(
            viewModel: ShopViewModel,
            tariff: Tariff,
            paymentDialog: MutableState<*>
        ): Unit {
            setSelectedTariff(paymentDialog, null)
            viewModel.buyWithStars(tariff)
            return Unit
        }

        /**
         * Same order again, ending in buyWithCrypto.
         */
        @JvmStatic
        fun closeDialogAndBuyWithCrypto(
            viewModel: ShopViewModel,
            tariff: Tariff,
            paymentDialog: MutableState<*>
        ): Unit {
            setSelectedTariff(paymentDialog, null)
            viewModel.buyWithCrypto(tariff)
            return Unit
        }

        /**
         * Same order again, ending in buyWithBalance.
         */
        @JvmStatic
        fun closeDialogAndBuyWithBalance(
            viewModel: ShopViewModel,
            tariff: Tariff,
            paymentDialog: MutableState<*>
        ): Unit {
            setSelectedTariff(paymentDialog, null)
            viewModel.buyWithBalance(tariff)
            return Unit
        }
    }
}
