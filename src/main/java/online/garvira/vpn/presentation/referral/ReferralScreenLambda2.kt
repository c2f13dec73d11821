package online.garvira.vpn.presentation.referral

import a2.h_2
import a2.i_2

import androidx.compose.foundation.layout.b_2

import c1.a_2
import c1.g_2
import c1.n_2

import k6.f_2

import n0.a5_2
import n0.f5_2
import n0.g5_2
import n0.k1_2

import o2.k_2

import online.garvira.vpn.WorkUtilsKt
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import p1.e_2

import q0.d_2
import q0.h2_2
import q0.m_2
import q0.p

import w5.s_2

import z.j_2
import z.r_2
import z.u_2

/* compiled from: ReferralScreen.kt */
internal object ReferralScreenLambda2 : f_2<u_2, m_2, Int, s_2> {
    override fun invoke(card: u_2, composer: m_2, flags: Int): s_2 {
        // Flags masked with 0x11 equal to 16 means no change was reported; skipping then reuses
        // the card content already on screen.
        if ((flags and 0x11) == 16) {
            val p = composer as p
            if (p.x()) {
                p.L()
                return s_2.a
            }
        }
        val padding24 = 24f
        val modifier = n_2.a
        val paddedModifier = b_2.h(modifier, padding24)
        val alignment: g_2 = c1.b_2.t
        val rowPolicy = r_2.a(j_2.c, alignment, composer, 48)
        val p = composer as p
        val compositionLocal = p.P
        val density = p.m()
        val columnModifier = a_2.c(paddedModifier, composer)
        val ignored = a2.j_2.a
        val ctor = i_2.b
        val applier = p.a
        // The node is either created fresh when inserting or reused, and the setters below must
        // follow in this order before the group is closed.
        p.U()
        if (p.O) {
            p.l(ctor)
        } else {
            p.d0()
        }
        d_2.R(rowPolicy, i_2.e, composer)
        d_2.R(density, i_2.d, composer)
        val setContent: h_2 = i_2.f
        // The local map is re-applied only on insert or when it differs from the stored one, so
        // unchanged recompositions skip that work.
        if (p.O || compositionLocal != p.G()) {
            WorkUtilsKt.configureRequest(compositionLocal, p, compositionLocal, setContent)
        }
        d_2.R(columnModifier, i_2.c, composer)
        val icon: e_2 = a.a_2.y()
        val accent = accentIndigo
        // A 48-unit icon sits above the title, then 12 units of space, the title at size 18, 8
        // units of space, then the description.
        k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 48), accent, composer, 432, 0)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 12), composer)
        val inviteFriends = S.inviteFriends
        val primary = textPrimary
        val weight = k_2.l
        a5_2.b(inviteFriends, null, primary, i5.f_2.C(18), weight, null, 0L, u2.i_2(3), 0L, 0, false, 0, 0, null, composer,
                199680, 0, 130514)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 8), composer)
        val referralDesc = S.referralDesc
        val dim = textDim
        val style = u2.i_2(3)
        val textStyleKey: h2_2 = g5_2.a
        a5_2.b(referralDesc, null, dim, 0L, null, null, 0L, style, 0L, 0, false, 0, 0, (p.k(textStyleKey) as f5_2).k, composer,
                0, 0, 65018)
        // Closes the node opened above; without it the groups of the composer stay unbalanced.
        p.p(true)
        return s_2.a
    }
}
