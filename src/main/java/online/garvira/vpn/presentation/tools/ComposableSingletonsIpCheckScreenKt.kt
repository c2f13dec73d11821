package online.garvira.vpn.presentation.tools

import q0.p
import q0.*
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier
import kotlin.Function2
import kotlin.Function3
import n0.a5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import kotlin.Unit
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh

/**
 * Composable singleton lambdas for IpCheckScreen.
 */
object ComposableSingletonsIpCheckScreenKt {

    // region Lambdas
    /**
     * Icon tinted with the primary text colour.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = a_2(
        1721351355,
        object : Function2<Any?, Any?, Any?> {
            // Generic entry point; the composer and changed flags arrive untyped, so they are cast
            // here and the call is forwarded to the typed overload, returning the unit value
            // Unit.
            override fun invoke(composer: Any?, changed: Any?): Any? {
                invoke(composer as Composer, (changed as Number).toInt())
                return Unit
            }

            // The changed bits for the composer parameter sit in the low two bits; a value of 2
            // means the caller reports no change.
            fun invoke(composer: Composer, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 3) == 2) {
                    // Skipping is only asked of the concrete Composer, so the cast assumes every
                    // composer passed in is a Composer.
                    if (composer.x()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The icon has no modifier and takes textPrimary as its tint; 48 and 4 are the
                // changed and default masks for this call and must stay in step with its argument
                // list.
                k1_2.b(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    null,
                    null,
                    textPrimary,
                    composer,
                    48,
                    4
                )
            }
        },
        false
    )

    /**
     * Refresh button content: icon, spacer and label.
     */
    @JvmField
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = a_2(
        1407657258,
        object : Function3<Any?, Any?, Any?, Any?> {
            // Three-argument entry point for button content: the row scope, the composer and the
            // changed flags are cast and passed to the typed overload.
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
                return Unit
            }

            // With a scope parameter ahead of the composer, the composer's changed bits move up;
            // the mask 0x11 checks both slots, and 16 means nothing changed.
            fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    if (composer.x()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The order is icon, 8f spacer, label; putting the spacer first would lose the gap
                // between icon and text.
                val icon = Icons.Filled.Refresh
                // One base modifier Modifier.Companion is reused for both the 18f icon size and the 8f spacer
                // width.
                val modifier = Modifier.Companion
                k1_2.b(
                    icon,
                    null,
                    c_2.i(modifier, 18f),
                    0L,
                    composer,
                    432,
                    8
                )
                z.c_2.a(
                    c_2.m(modifier, 8f),
                    composer
                )
                // Only the text S.refresh is given; the final mask 131070 marks every other
                // parameter as defaulted.
                a5_2.b(
                    S.refresh,
                    null,
                    0L,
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
                    131070
                )
            }
        },
        false
    )
    // endregion
}
