/*
 * Fills one tab card as nested layout nodes: an outer node with Arrangement.Top, then an inner
 * node with Arrangement.SpaceEvenly holding an optional Tor icon, a weight element and a clickable
 * close icon, followed by the tab's title and a shortened url. The close action is a TabCloseClick
 * for this card's index, remembered in the composer. The close icon's ImageVector is built on
 * first use and kept in the file-level closeIconCache, so every card reuses that one instance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.browser

import q0.p
import q0.*
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.SolidColor

import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2

import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.ui.graphics.vector.DefaultFillType

import androidx.compose.runtime.Composer

import z.q0_2
import z.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VpnLock
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.updateCompositeKeyHash
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable

// Icons built here once, then reused
private var closeIconCache: ImageVector? = null

internal class TabCardContent(
    private val tab: BrowserTab,
    private val viewModel: BrowserViewModel,
    private val index: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // Skipping is considered only when bit 0 of changed is clear and bit 4 is set (changed and
        // 17 == 16), for example changed = 16; the ColumnScope argument is not checked.
        if (changed and 0b10001 == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        val padding = 10f
        val modifier = Modifier.Companion
        val padded = androidx.compose.foundation.layout.b_2.h(modifier, padding)
        val columnPolicy = r_2.a(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.m()
        val columnMaterialized = c1.a_2.c(padded, composer)
        val nodeFactory = a2.i_2.b
        composer.startReusableNode()
        // createNode runs on first insertion and useNode when the node already exists; the inner
        // node below reuses the same nodeFactory and setters.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = a2.i_2.e
        q0.d_2.R(columnPolicy, setMeasurePolicy, composer)
        val setLocals = a2.i_2.d
        q0.d_2.R(columnLocals, setLocals, composer)
        val setHash = a2.i_2.f
        // The key hash is written only when inserting or when the remembered value differs from
        // compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
        }
        val setModifier = a2.i_2.c
        q0.d_2.R(columnMaterialized, setModifier, composer)
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val rowPolicy = q0_2.a(Arrangement.SpaceEvenly, Alignment.Companion.Top, composer, 6)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.m()
        val rowMaterialized = c1.a_2.c(fillWidth, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.d_2.R(rowPolicy, setMeasurePolicy, composer)
        q0.d_2.R(rowLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
        }
        q0.d_2.R(rowMaterialized, setModifier, composer)
        // The optional Tor icon has its own replace group, keyed 187832749, and is passed on only
        // when tab.isTor is true.
        composer.startReplaceGroup(187832749)
        if (tab.isTor) {
            val torIcon = Icons.Filled.VpnLock
            val torColor = Color(4286400152L)
            k1_2.b(torIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 14f), torColor, composer, 3504, 0)
        }
        composer.p(false)
        // Guards the rule that a weight must be above zero; the constant 1.0 passes it.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1.0 with fill true makes this element take the space the icons leave in the inner
        // node, so the close icon follows it at the end.
        z.c_2.a(LayoutWeightElement(1.0f, true), composer)
        // Builds the close icon once and caches it
        var closeIcon = closeIconCache
        if (closeIcon == null) {
            // The vector is 24.dp square over a 24 by 24 viewport; moveTo plus eleven lineTo calls
            // trace one closed outline, filled with Color.Black.
            val builder = ImageVector.Builder("Filled.Close", 24.dp, 24.dp, 24f, 24f)
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            closeIcon = builder.build()
            closeIconCache = closeIcon
        }
        val dimColor = textDim
        val closeModifier = androidx.compose.foundation.layout.c_2.i(modifier, 18f)
        composer.startReplaceGroup(187845727)
        // The close click is remembered per card and rebuilt when the view model instance or this
        // card's index changes, so a click passes the index the card was last composed with.
        val clickChanged = composer.changedInstance(viewModel) or composer.changed(index)
        var click = composer.rememberedValue()
        if (clickChanged || click === Composer.Companion.Empty) {
            click = TabCloseClick(viewModel, index)
            composer.updateRememberedValue(click)
        }
        val onClose = click as () -> Unit
        composer.p(false)
        k1_2.b(closeIcon, null, closeModifier.clickable(onClick = onClose), dimColor, composer, 48, 0)
        composer.p(true)
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)
        val tabTitle = tab.title
        // isBlank also counts whitespace-only titles as empty, so a title of spaces shows New Tab.
        val displayTitle = if (tabTitle.isBlank()) "New Tab" else tabTitle
        val primaryColor = textPrimary
        val typography = g5_2.a
        val titleStyle = (composer.consume(typography) as Typography).bodySmall
        a5_2.b(
            displayTitle, null, primaryColor, 0L, FontWeight.Medium, null, 0L, null, 0L, 2, false, 2, 0,
            titleStyle, composer, 196608, 3120, 55258
        )
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 2f), composer)
        a5_2.b(
            tab.url.removePrefix("https://").removePrefix("www.").take(30), null, textDim, 0L,
            null, null, 0L, null, 0L, 2, false, 1, 0, (composer.consume(typography) as Typography).labelSmall, composer, 0, 3120, 55290
        )
        // Each startReusableNode here is matched by a p(true) and each startReplaceGroup by a
        // p(false); this last p(true) matches the outer node, and the one after the close icon
        // matches the inner node.
        composer.p(true)
    }
}
