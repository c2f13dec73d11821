/*
 * Builds the inner column of the promo card: a title and description whose wording depends on
 * screenState(stateDelegate).promoSubscribed, and, only while that flag is false, a full-width
 * rounded button opening a channel through an Android VIEW intent. The column node is emitted by
 * hand: a reusable node is started, created or reused, then given its measure policy, composition
 * locals, key hash and modifier. Text and button calls write into that node, and the closing
 * p(false) and p(true) at the end must match the conditional group and the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.b_2

import a2.i_2

import androidx.compose.ui.Modifier

import j1.w_2

import n0.a3_2
import n0.a5_2
import n0.x

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.presentation.common.textPrimary

import q0.d_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Arrangement
import z.r_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Composable-контент промо-карточки: текст скидки и, пока нет подписки,
 * кнопка перехода в Telegram-канал.
 */
internal class PromoCardContent(
    private val context: Context,
    private val stateDelegate: State<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    companion object {
        /**
         * The click lambda in invoke calls this with the constructor's context; it only forwards
         * to runOpenTelegramChannel.
         */
        fun openTelegramChannel(context: Context) {
            runOpenTelegramChannel(context)
        }

        fun runOpenTelegramChannel(context: Context) {
            // Any Exception from parsing the link or starting the activity, such as no app
            // handling the VIEW action, is caught, so it does not propagate out of the click.
            try {
                val intent: Intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://t.me/example_channel"),
                )
                context.startActivity(intent)
            } catch (e: Exception) {
                // ошибка запуска игнорируется
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A masked value of 16 lets x() decide whether to skip; changed = 0x10 consults x(), while
        // changed = 0 composes the body.
        if ((changed and 0x11) == 16) {
            composer as Composer
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
            // fall through to body
        }
        // body of the composable
        val padding = b_2.h(
            Modifier.Companion,
            16f,
        )
        val context = this@PromoCardContent.context
        val stateDelegate = this@PromoCardContent.stateDelegate
        // Measure policy for a top-arranged, start-aligned column, set on the node below through
        // d_2.R.
        val columnMeasurePolicy = r_2.a(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        val compositeKeyHash = (composer as Composer).compoundKeyHash
        val compositionLocalMap = composer.m()
        val modifier = c1.a_2.c(padding, composer)
        val factory = i_2.b
        val applier = composer.applier
        // The node started here stays open until the final p(true), so any early return between
        // them would leave it unbalanced.
        composer.startReusableNode()
        // On first composition a node is created from factory; on recomposition the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        d_2.R(columnMeasurePolicy, i_2.e, composer)
        d_2.R(compositionLocalMap, i_2.d, composer)
        val setCompositeKeyHash = i_2.f
        // The key hash is written only when inserting or when the remembered value differs from
        // compoundKeyHash, so unchanged recompositions skip the update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(
                compositeKeyHash,
                composer,
                compositeKeyHash,
                setCompositeKeyHash,
            )
        }
        d_2.R(modifier, i_2.c, composer)
        // With promoDiscount = 20, a subscribed user sees "Ваша скидка 20% активна!", otherwise
        // the offer line with "20% на VPN!".
        val title = if (screenState(stateDelegate).promoSubscribed) {
            "\uD83C\uDF89 Ваша скидка " + screenState(stateDelegate).promoDiscount + "% активна!"
        } else {
            "\uD83D\uDD25 Скидка " + screenState(stateDelegate).promoDiscount + "% на VPN!"
        }
        a5_2.b(
            title,
            null,
            Color(4280468830L),
            15.sp,
            FontWeight.Bold,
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
            200064,
            0,
            131026,
        )
        z.c_2.a(
            androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 4),
            composer,
        )
        // Both branches name promoChannel; screenState is read again for each property rather than
        // cached.
        val description = if (screenState(stateDelegate).promoSubscribed) {
            "Спасибо за подписку на " + screenState(stateDelegate).promoChannel + "!"
        } else {
            "Подпишитесь на " + screenState(stateDelegate).promoChannel + " и получите скидку до 31 марта"
        }
        a5_2.b(
            description,
            null,
            w_2.b(0.6f, textPrimary),
            12.sp,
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
            131058,
        )
        // This group wraps the conditional button so the slots stay consistent whether
        // promoSubscribed is true or false; it is closed by the first p(false) after the if.
        composer.startReplaceGroup(-1058155676)
        if (!screenState(stateDelegate).promoSubscribed) {
            z.c_2.a(
                androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 8),
                composer,
            )
            val contentPadding = ButtonDefaults.ContentPadding
            val containerColor = Color(4280468830L)
            val contentColor = 0L
            val buttonColors = x.a(
                containerColor,
                contentColor,
                composer,
                14,
            )
            val shape = RoundedCornerShape(10.dp)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(
                Modifier.Companion,
                1.0f,
            )
            composer.startReplaceGroup(-1058149598)
            // The click lambda is rebuilt only when the context instance changes or the slot is
            // Empty.
            val contextChanged = composer.changedInstance(context)
            var onClick: Any? = composer.rememberedValue()
            if (contextChanged || onClick == Composer.Companion.Empty) {
                onClick = { PromoCardContent.openTelegramChannel(context) }
                composer.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function0<Unit>
            composer.p(false)
            a3_2.b(
                onClickAction,
                buttonModifier,
                false,
                shape,
                buttonColors,
                null,
                null,
                null,
                ComposableSingletonsShopScreenKt.lambda_5,
                composer,
                805306416,
                484,
            )
        }
        // The first p(false) closes the conditional group; p(true) closes the column node started
        // by startReusableNode.
        composer.p(false)
        composer.p(true)
    }
}
