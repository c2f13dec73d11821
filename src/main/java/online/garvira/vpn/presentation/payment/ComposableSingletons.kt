package online.garvira.vpn.presentation.payment

import k6.e_2
import k6.f_2
import n0.a5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.TextPrimary
import q0.m_2
import q0.p
import y0.a_2
import z.s0_2

/**
 * Two-parameter lambda, so the skip test uses the mask 3 against 2 instead of 0x11 against 16.
 */
internal val lambda_1: e_2 = a_2(-419950247, { composer: m_2, changed: Int ->
    if ((changed and 3) == 2) {
        val impl = composer as p
        if (impl.x()) {
            impl.L()
            return@a_2
        }
    }
    a5_2.b(S.payment, null, TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
}, false)

internal val lambda_2: e_2 = a_2(76448922, { composer: m_2, changed: Int ->
    if ((changed and 3) == 2) {
        val impl = composer as p
        if (impl.x()) {
            impl.L()
            return@a_2
        }
    }
    // Icon tinted with TextPrimary to match the payment title text.
    k1_2.b(i5.f_2.x(), null, null, TextPrimary, composer, 48, 4)
}, false)

/**
 * Three-parameter lambda with a scope, hence the 0x11 mask like the lock-screen lambdas.
 */
internal val lambda_3: f_2 = a_2(592370875, { scope: s0_2, composer: m_2, changed: Int ->
    if ((changed and 0x11) == 16) {
        val impl = composer as p
        if (impl.x()) {
            impl.L()
            return@a_2
        }
    }
    a5_2.b(S.ok, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
}, false)
