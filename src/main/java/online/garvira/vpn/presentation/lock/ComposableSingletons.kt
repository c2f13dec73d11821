package online.garvira.vpn.presentation.lock

import c1.n_2
import k6.f_2
import n0.a5_2
import n0.k1_2
import o2.k_2
import online.garvira.vpn.data.local.S
import p1.e_2
import q0.m_2
import q0.p
import s1.c_2
import y0.a_2
import z.s0_2

/**
 * Skips re-emitting when the composer reports it can skip (the changed bits equal 16 and impl.x()
 * is true), after impl.L() is called.
 */
internal val lambda_1: f_2 = a_2(-765798550, { scope: s0_2, composer: m_2, changed: Int ->
    if ((changed and 0x11) == 16) {
        val impl = composer as p
        if (impl.x()) {
            impl.L()
            return@a_2
        }
    }
    val painter: e_2 = c_2.t()
    val modifier: n_2 = n_2.a
    // Painter sized to 20, followed by an 8-unit spacer that separates it from the retry text.
    k1_2.b(painter, null, androidx.compose.foundation.layout.c_2.i(modifier, 20), 0L, composer, 432, 8)
    z.c_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 8), composer)
    a5_2.b(S.retryBiometric, null, 0L, 0L, k_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
}, false)

/**
 * Same skip check as above, then only the logout-and-relogin text is emitted.
 */
internal val lambda_2: f_2 = a_2(-640082964, { scope: s0_2, composer: m_2, changed: Int ->
    if ((changed and 0x11) == 16) {
        val impl = composer as p
        if (impl.x()) {
            impl.L()
            return@a_2
        }
    }
    a5_2.b(S.logoutAndRelogin, null, 0L, 0L, k_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
}, false)
