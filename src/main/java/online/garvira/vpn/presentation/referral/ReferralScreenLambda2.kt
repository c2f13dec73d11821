/*
 * Builds a referral info card inside a ColumnScope by emitting one reusable layout node through
 * the Compose Composer API, then its children. The node receives, in order, rowPolicy, the local
 * map, the compound key hash and the column modifier through i_2 setters. The body then passes a
 * CardGiftcard icon in accentIndigo, the bold centered S.inviteFriends title, and the centered
 * S.referralDesc text in textDim with the theme's bodyMedium style. z.c_2.a calls with 12 and 8
 * sit between the three children. All child calls sit between startReusableNode and the closing
 * composer.p(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.referral

import q0.p
import q0.*
import kotlin.Function2
import a2.i_2

import androidx.compose.foundation.layout.b_2

import c1.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.Function3

import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.ui.graphics.vector.ImageVector

import q0.d_2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer

import kotlin.Unit

import androidx.compose.foundation.layout.Arrangement
import z.r_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/* used by: ReferralScreen.kt */
internal object ReferralScreenLambda2 : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(card: ColumnScope, composer: Composer, flags: Int): Unit {
        // Mask 0x11 keeps bits 0 and 4. For example, flags 0x10 and 0x11 = 16, so when
        // composer.x() is true the whole body is skipped.
        if ((flags and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val padding = 24f
        val modifier = Modifier.Companion
        val paddedModifier = b_2.h(modifier, padding)
        val alignment: Alignment.Horizontal = Alignment.Companion.CenterHorizontally
        val rowPolicy = r_2.a(Arrangement.Top, alignment, composer, 48)
        // Read before the node starts so it can be compared with the remembered value below.
        val compositionLocal = composer.compoundKeyHash
        val localMap = composer.m()
        val columnModifier = a_2.c(paddedModifier, composer)
        val nodeFactory = i_2.b
        val applier = composer.applier
        composer.startReusableNode()
        // On first composition a fresh node is created from i_2.b. On recomposition the existing
        // node is reused instead.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        d_2.R(rowPolicy, i_2.e, composer)
        d_2.R(localMap, i_2.d, composer)
        val setContent: Function2<Any?, Int, Unit> = i_2.f
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered one, which avoids a write on every recomposition.
        if (composer.inserting || compositionLocal != composer.rememberedValue()) {
            updateCompositeKeyHash(compositionLocal, composer, compositionLocal, setContent)
        }
        d_2.R(columnModifier, i_2.c, composer)
        val icon: ImageVector = Icons.Filled.CardGiftcard
        val accent = accentIndigo
        k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 48), accent, composer, 432, 0)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 12), composer)
        val inviteFriends = S.inviteFriends
        val primary = textPrimary
        val weight = FontWeight.Bold
        a5_2.b(inviteFriends, null, primary, 18.sp, weight, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer,
                199680, 0, 130514)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 8), composer)
        val referralDesc = S.referralDesc
        val dim = textDim
        val style = TextAlign.Center
        val textStyleKey: ProvidableCompositionLocal<Typography> = g5_2.a
        // Typography is read from the composition local g5_2.a at call time, so the text follows
        // whatever theme is provided above.
        a5_2.b(referralDesc, null, dim, 0L, null, null, 0L, style, 0L, 0, false, 0, 0, (composer.consume(textStyleKey) as Typography).bodyMedium, composer,
                0, 0, 65018)
        composer.p(true)
        return Unit
    }
}
