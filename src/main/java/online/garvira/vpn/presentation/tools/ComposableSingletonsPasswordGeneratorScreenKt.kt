package online.garvira.vpn.presentation.tools

import androidx.compose.foundation.layout.c_2
import c1.n_2
import k6.e_2
import k6.f_2
import n0.k1_2
import online.garvira.vpn.presentation.common.TextPrimary
import q0.m_2
import q0.p
import w5.s_2
import y0.a_2
import z.s0_2

/**
 * Composable singleton lambdas for PasswordGeneratorScreen.
 *
 * Provides access to static composable lambdas used in the Password Generator
 * screen: an icon tinted with the primary text colour and the refresh button icon.
 */
object `ComposableSingletons$PasswordGeneratorScreenKt` {

    // region Lambdas
    /**
     * Icon tinted with the primary text colour.
     */
    @JvmField
    internal var lambda_1: e_2 = a_2(
        -379155941,
        object : e_2 {
            // Casts the untyped arguments and forwards them to the typed overload, returning
            // s_2.a.
            override fun invoke(o: Any?, o1: Any?): Any? {
                invoke(o as m_2, (o1 as Number).toInt())
                return s_2.a
            }

            // A changed value of 2 in the low two bits lets recomposition be skipped.
            fun invoke(composer: m_2, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 3) == 2) {
                    val composerImpl = composer as p
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                // Tinted with TextPrimary and given no modifier; masks 48 and 4 match this
                // argument list.
                k1_2.b(
                    i5.f_2.x(),
                    null,
                    null,
                    TextPrimary,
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
    internal var lambda_2: f_2 = a_2(
        1040621647,
        object : f_2 {
            // Forwards the button scope, the composer and the flags to the typed overload.
            override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
                invoke(o as s0_2, o1 as m_2, (o2 as Number).toInt())
                return s_2.a
            }

            // Unlike the IP check version, this content has only the icon, with no spacer or
            // label.
            fun invoke(buttonScope: s0_2, composer: m_2, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as p
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                // The icon is 18f in size with the default tint 0L; mask 8 marks the tint as
                // defaulted.
                k1_2.b(
                    m6.a_2.w(),
                    null,
                    c_2.i(n_2.a, 18f),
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
