package online.garvira.vpn.presentation.common

import f4.l_2
import k6.g_2
import online.garvira.vpn.browser.BrowserScreen
import online.garvira.vpn.presentation.esim.EsimScreen
import q0.m_2

/**
 * Each lambda is built once with a fixed key and shared by every composition. The screens get null
 * with defaults 1.
 */
object `ComposableSingletons$NavigationKt` {

    internal val lambda_1: g_2 = y0.a_2(1434998535, { _: s.f_2, _: l_2, composer: m_2, _: Int ->
        BrowserScreen(null, composer, 0, 1)
    }, false)

    internal val lambda_2: g_2 = y0.a_2(1803710346, { _: s.f_2, _: l_2, composer: m_2, _: Int ->
        EsimScreen(null, composer, 0, 1)
    }, false)
}
