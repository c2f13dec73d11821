/*
 * Renders the body of one proxy card: a padded column holding a row with a flag, the address and
 * expiry in a weighted inner column, and a copy icon. Below the row is a rounded dark surface
 * showing ProxyTextContent for the same proxy. Each layout node runs the same steps in order:
 * build the measure policy, create or reuse a node from i_2.b, set the policy and locals, update
 * the key hash if needed, then set the modifier. The icon is green exactly while
 * copiedProxyIdDelegate holds this proxy's id.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import a2.i_2

import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.ui.Modifier

import n0.a5_2
import n0.f4_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2

import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.layout.Arrangement
import z.q0_2
import z.r_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal class ProxyCardContent(
    private val proxy: MyProxyDto,
    private val copiedProxyIdDelegate: MutableState<Int?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as the eSIM card: bit 4 of changed is set, bit 0 is clear, and
        // composer.x() returns true.
        if ((changed and 17) == 16 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }

        val padding = 12f
        val modifier = Modifier.Companion
        val cardModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding)
        val dto = proxy
        val copiedProxyId = copiedProxyIdDelegate
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Companion.Start
        val columnPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.m()
        val columnModifier = c1.a_2.c(cardModifier, composer)
        // The outer column, the row and the middle column all share this one factory and the same
        // four i_2 setters.
        val factory = i_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i_2.e
        q0.d_2.R(columnPolicy, setMeasurePolicy, composer)
        val setLocals = i_2.d
        q0.d_2.R(columnLocals, setLocals, composer)
        val setHash = i_2.f
        // The hash is written only on insertion, or when the remembered value differs from
        // columnHash.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
        }
        val setModifier = i_2.c
        q0.d_2.R(columnModifier, setModifier, composer)

        // Upper part: flag, IP:Port + expire, copy icon
        val rowPolicy = q0_2.a(Arrangement.Start, Alignment.Companion.CenterVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.m()
        val rowModifier = c1.a_2.c(modifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.d_2.R(rowPolicy, setMeasurePolicy, composer)
        q0.d_2.R(rowLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
        }
        q0.d_2.R(rowModifier, setModifier, composer)

        // flag emoji from server tag
        val serverTag = dto.server_tag
        // A null server_tag is passed to S.flagForTag as an empty string.
        a5_2.b(
            S.flagForTag(serverTag ?: ""),
            null,
            0L,
            22.sp,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            3072,
            0,
            131062
        )

        // A gap built from 10 separates the flag from the address column.
        z.c_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 10f), composer)

        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1 with fill true makes the middle column take all the row width left after the
        // flag, the gap and the icon. This pushes the icon to the row's end.
        val weightModifier = LayoutWeightElement(1.0f, true)

        // Middle: IP:Port + expire
        val middlePolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val middleHash = composer.compoundKeyHash
        val middleLocals = composer.m()
        val middleModifier = c1.a_2.c(weightModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.d_2.R(middlePolicy, setMeasurePolicy, composer)
        q0.d_2.R(middleLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != middleHash) {
            updateCompositeKeyHash(middleHash, composer, middleHash, setHash)
        }
        q0.d_2.R(middleModifier, setModifier, composer)

        val ip = dto.ip
        // The address is ip (or empty when null), a colon, and port. For example, ip null with
        // port 443 gives ":443".
        val ipPort = (ip ?: "") + ":" + dto.port
        val typography = g5_2.a

        a5_2.b(
            ipPort,
            null,
            textPrimary,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typography) as Typography).bodyMedium,
            composer,
            0,
            0,
            65530
        )

        val expires = S.expires
        val expireDate = dto.expire_date
        // Only the first 10 characters of expire_date are shown, which keeps the date part of an
        // ISO timestamp. Shorter strings stay whole, and null leaves nothing after the colon.
        a5_2.b(
            expires + ": " + (if (expireDate != null) expireDate.take(10) else ""),
            null,
            textDim,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typography) as Typography).bodySmall,
            composer,
            0,
            0,
            65530
        )
        // Pairs with the middle column's startReusableNode, so the icon that follows sits in the
        // row beside the texts, not under them.
        composer.p(true)

        // isCopied is true only when the id read through getCopiedProxyId equals this proxy's id.
        val isCopied = getCopiedProxyId(copiedProxyId) == dto.id

        // The icon gets 18 through c_2.i. Its tint is greenOnline while copied and textDim
        // otherwise.
        k1_2.b(
            Icons.Filled.ContentCopy,
            null,
            androidx.compose.foundation.layout.c_2.i(modifier, 18f),
            if (isCopied) greenOnline else textDim,
            composer,
            432,
            0
        )
        // Pairs with the row's startReusableNode, so the gap and surface below sit in the outer
        // column, under the row.
        composer.p(true)

        // DOWN-PART
        val spacing = 6f
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, spacing), composer)
        // The surface uses a 6 dp rounded shape on backgroundDark, the same 6 as the gap above it.
        // Its content constructs and invokes ProxyTextContent for this proxy.
        f4_2.a(
            null,
            RoundedCornerShape(spacing.dp),
            backgroundDark,
            0L,
            0.0f,
            0.0f,
            null,
            y0.f_2.b(-890203158, @androidx.compose.runtime.Composable { ProxyTextContent(dto)() }, composer),
            composer,
            12582912,
            121
        )
        // Pairs with the outer column's startReusableNode.
        composer.p(true)
    }
}
