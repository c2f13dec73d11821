package online.garvira.vpn.presentation.tools

import q0.p
import q0.*
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier
import kotlin.Function2
import kotlin.Function3
import n0.k1_2
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import kotlin.Unit
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh

/**
 * Composable singleton lambdas for PasswordGeneratorScreen.
 *
 * Provides access to static composable lambdas used in the Password Generator
 * screen: an icon tinted with the primary text colour and the refresh button icon.
 */
object ComposableSingletonsPasswordGeneratorScreenKt {

    // region Lambdas
    /**
     * Icon tinted with the primary text colour.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = a_2(
        -379155941,
        object : Function2<Any?, Any?, Any?> {
            // Casts the untyped arguments and forwards them to the typed overload, returning
            // Unit.
            override fun invoke(composer: Any?, changed: Any?): Any? {
                invoke(composer as Composer, (changed as Number).toInt())
                return Unit
            }

            // A changed value of 2 in the low two bits lets recomposition be skipped.
            fun invoke(composer: Composer, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 3) == 2) {
                    if (composer.x()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Tinted with textPrimary and given no modifier; masks 48 and 4 match this
                // argument list.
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
     * Refresh button icon composable.
     */
    @JvmField
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = a_2(
        1040621647,
        object : Function3<Any?, Any?, Any?, Any?> {
            // Forwards the button scope, the composer and the flags to the typed overload.
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
                return Unit
            }

            // Unlike the IP check version, this content has only the icon, with no spacer or
            // label.
            fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    if (composer.x()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The icon is 18f in size with the default tint 0L; mask 8 marks the tint as
                // defaulted.
                k1_2.b(
                    Icons.Filled.Refresh,
                    null,
                    c_2.i(Modifier.Companion, 18f),
                    0L,
                    composer,
                    432,
                    8
                )
            }
        },
        false
    )
    // endregion
}
