package online.garvira.vpn.presentation.common

import k6.e_2
import k6.f_2
import n0.a5_2
import online.garvira.vpn.data.local.S
import q0.m_2
import q0.p
import z.s0_2

object `ComposableSingletons$QrDialogKt` {

    /**
     * Empty content: it emits nothing and only calls L() when changed and 3 is 2 and x() allows
     * skipping.
     */
    internal val lambda_1: e_2 = y0.a_2(2007345502, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as p
            if (composerImpl.x()) {
                composerImpl.L()
            }
        }
    }, false)

    /**
     * The close label uses the shared string and the dim text colour. The 0x11 test skips it when
     * nothing changed.
     */
    internal val lambda_2: f_2 = y0.a_2(1150696413, { _: s0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as p).x()) {
            composer.L()
        } else {
            a5_2.b(
                S.INSTANCE.getClose(), null, ThemeKt.getTextDim(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
        }
    }, false)
}
