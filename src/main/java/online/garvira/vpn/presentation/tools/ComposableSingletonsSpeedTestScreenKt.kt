package online.garvira.vpn.presentation.tools

import k6.e_2
import n0.k1_2
import online.garvira.vpn.presentation.common.TextPrimary
import q0.m_2
import q0.p
import w5.s_2
import y0.a_2

/**
 * Composable singleton lambdas for SpeedTestScreen.
 */
object `ComposableSingletons$SpeedTestScreenKt` {

    // region Lambdas
    /**
     * Icon tinted with the primary text colour.
     */
    @JvmField
    internal var lambda_1: e_2 = a_2(
        1387020603,
        object : e_2 {
            // Casts the untyped arguments and forwards them to the typed overload, returning
            // s_2.a.
            override fun invoke(o: Any?, o1: Any?): Any? {
                invoke(o as m_2, (o1 as Number).toInt())
                return s_2.a
            }

            // Skips recomposition when the changed bits equal 2 and the composer p permits it.
            fun invoke(composer: m_2, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 3) == 2) {
                    val composerImpl = composer as p
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                // The same TextPrimary icon call as the other tool screens, with masks 48 and 4.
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
    // endregion
}
