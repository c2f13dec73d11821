package online.garvira.vpn.presentation.referral

import i5.f_2

import k6.e_2

import n0.k1_2

import online.garvira.vpn.presentation.common.textPrimary

import q0.m_2
import q0.p

import w5.s_2

/* compiled from: ReferralScreen.kt */
internal object ReferralScreenLambda1 : e_2<m_2, Int, s_2> {
    /**
     * Renders one icon tinted with the primary text color; both the skip check and the draw share
     * the same composer.
     */
    override fun invoke(composer: m_2, flags: Int): s_2 {
        // Bits 0 and 1 of flags equal to 2 mean no change was reported, so when the composer says
        // it may skip, the earlier output is kept.
        if ((flags and 3) == 2) {
            val p = composer as p
            if (p.x()) {
                p.L()
                return s_2.a
            }
        }
        k1_2.b(f_2.x(), null, null, textPrimary, composer, 48, 4)
        return s_2.a
    }
}
