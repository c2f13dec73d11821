package online.garvira.vpn.presentation.settings

import n0.k1_2
import online.garvira.vpn.presentation.common.textPrimary
import q0.m_2
import q0.p
import y0.a_2

/**
 * Holds the lambdas for this screen as single shared instances, so their contents are not rebuilt
 * on each pass.
 */
internal object `ComposableSingletons$LanguageScreenKt` {

    // Each lambda skips its content when the composer reports that nothing changed.
    internal val lambda_1: (m_2, Int) -> Any? = a_2(-1306793106, { composer: m_2, i: Int ->
        if ((i and 0x3) != 2 || !(composer as p).x()) {
            k1_2.b(
                i5.f_2.x(),
                null,
                null,
                textPrimary,
                composer,
                0x30,
                0x4
            )
        } else {
            (composer as p).L()
        }
    }, false)
}
