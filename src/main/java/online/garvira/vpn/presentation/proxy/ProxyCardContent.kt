/*
 * Composes the body of one purchased-proxy card. An outer node built with Arrangement.Start and
 * vertical centering holds two children: first a weight-1 inner node with two text lines (address,
 * then expiry), then a copy icon. Each node is started and given its policy, locals, key hash and
 * modifier before any child is emitted. The shared copiedId state is only read here, to pick the
 * icon tint.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import a2.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2
import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.MyProxyDto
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

// Card content of one purchased proxy: address and expiry on the left, copy icon on the right
internal class ProxyCardContent(
    private val proxy: MyProxyDto,
    private val copiedId: MutableState<Int>
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // When changed masked by 0x11 equals 16 and composer.x() returns true, skipToGroupEnd
        // keeps the earlier output and nothing below runs; any other bit pattern composes the
        // whole card body again.
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.b_2.h(Modifier.Companion, 12f)
        val verticalAlignment = Alignment.Companion.CenterVertically
        val dto = proxy
        val copiedIdState = copiedId
        val rowPolicy = q0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.m()
        val rowLocalsModifier = c1.a_2.c(modifier, composer)
        val constructor = i_2.b
        // On first insertion the node is made with constructor; on later passes useNode reuses the
        // existing one, and the same setup order then follows for the inner node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i_2.e
        q0.d_2.R(rowPolicy, setMeasurePolicy, composer)
        val setLocals = i_2.d
        q0.d_2.R(rowLocals, setLocals, composer)
        val setKeyHash = i_2.f
        // The key hash is written only on insertion or when the remembered value differs from
        // rowKeyHash, so unchanged passes skip the write.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = i_2.c
        q0.d_2.R(rowLocalsModifier, setModifier, composer)
        // The condition tests only the constant 1.0f, so it always holds here.
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        // Weight 1.0f with fill set to true, the element weight(1f) produces, used as the inner
        // node's modifier.
        val weightElement = LayoutWeightElement(1.0f, true)
        val columnPolicy = r_2.a(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.m()
        val columnLocalsModifier = c1.a_2.c(weightElement, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.d_2.R(columnPolicy, setMeasurePolicy, composer)
        q0.d_2.R(columnLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        q0.d_2.R(columnLocalsModifier, setModifier, composer)
        val address = (dto.server_tag ?: "") + " · " + (dto.ip ?: "") + ":" + dto.port
        val typographyLocal = g5_2.a
        a5_2.b(address, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 0, 65530)
        val expireDate = dto.expire_date
        // expire_date is cut to its first 10 characters, a shorter string is kept whole, and null
        // leaves only S.expires followed by ": ".
        a5_2.b(S.expires + ": " + (if (expireDate != null) expireDate.take(10) else ""), null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as Typography).bodySmall, composer, 0, 0, 65530)
        composer.p(true)
        val icon = Icons.Filled.ContentCopy
        // Only a proxy whose id equals the value read from copiedId gets greenOnline; all others
        // use textDim.
        val iconTint = if (getCopiedId(copiedIdState) == dto.id) greenOnline else textDim
        k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(Modifier.Companion, 18f), iconTint, composer, 432, 0)
        composer.p(true)
    }
}
