/*
 * Composes one history-list entry for the position passed to invoke, reading $items at that
 * position on every call. An outer node with Arrangement.Start and CenterVertically alignment
 * holds the history icon and a weighted inner node with the entry's title above its url. A click
 * on the outer node runs a HistoryEntryClick kept among the composer's remembered values. Both
 * nodes are set up the same way and share one nodeFactory and one set of a2.i_2 setters.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.browser

import q0.p
import q0.*
import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.ui.Modifier

import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2

import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.runtime.Composer

import z.q0_2
import z.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.ui.Alignment
import online.garvira.vpn.updateCompositeKeyHash
import androidx.compose.foundation.clickable

class HistoryItemContent(
    private val `$items`: List<HistoryEntity>,
    private val `$viewModelInlined`: BrowserViewModel
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var slot = changed
        // Bits 1-2 of changed describe lazyItemScope; when the caller left them at 0, they are
        // filled from composer.changed: 4 if the scope differs from the last pass, 2 if it is the
        // same.
        if (changed and 0b110 == 0) {
            slot = changed or if ((composer as Composer).changed(lazyItemScope)) 4 else 2
        }
        // Bits 4-5 describe index the same way: 32 for a new index, 16 for an unchanged one.
        if (changed and 0b110000 == 0) {
            slot = slot or if ((composer as Composer).changed(index)) 32 else 16
        }
        // Skipping is considered only when bit 0 is clear and bits 1, 4 and 7 are set; for example
        // changed = 128 with both arguments unchanged gives 128 or 2 or 16 = 146, and any other
        // mix composes the entry again.
        if (slot and 0b10010011 == 146) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // List.get throws IndexOutOfBoundsException for an index outside $items, so the caller's
        // item count must match this list.
        val entity = `$items`.get(index) as HistoryEntity
        val impl = composer as Composer
        impl.startReplaceGroup(245082008)
        val modifier = Modifier.Companion
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        impl.startReplaceGroup(-130639946)
        // On the first pass rememberedValue returns Composer.Empty, so a click is built; later
        // passes reuse the stored one unless the view model instance or the entry, compared with
        // equals, has changed.
        val clickChanged = impl.changedInstance(`$viewModelInlined`) or impl.changed(entity)
        var click = impl.rememberedValue()
        if (clickChanged || click === Composer.Companion.Empty) {
            click = HistoryEntryClick(`$viewModelInlined`, entity)
            impl.updateRememberedValue(click)
        }
        val onClick = click as () -> Unit
        impl.p(false)
        val rowModifier = androidx.compose.foundation.layout.b_2.i(
            fillWidth.clickable(onClick = onClick), 4f,
            8f
        )
        val alignment = Alignment.Companion.CenterVertically
        val rowPolicy = q0_2.a(Arrangement.Start, alignment, impl, 48)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.m()
        val rowMaterialized = c1.a_2.c(rowModifier, impl)
        val nodeFactory = a2.i_2.b
        impl.startReusableNode()
        // A new node is created only while inserting; otherwise the node already at this position
        // is reused.
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = a2.i_2.e
        q0.d_2.R(rowPolicy, setMeasurePolicy, impl)
        val setLocals = a2.i_2.d
        q0.d_2.R(rowLocals, setLocals, impl)
        val setHash = a2.i_2.f
        // The key hash is written only on insertion or when the remembered value differs from
        // compoundKeyHash.
        if (impl.inserting || impl.rememberedValue() != rowHash) {
            updateCompositeKeyHash(rowHash, impl, rowHash, setHash)
        }
        val setModifier = a2.i_2.c
        q0.d_2.R(rowMaterialized, setModifier, impl)
        val historyIcon = Icons.Filled.History
        val dimColor = textDim
        k1_2.b(historyIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 18f), dimColor, impl, 432, 0)
        z.c_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 12f), impl)
        // Guards the rule that a weight must be above zero; the constant 1.0 passes it.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1.0 with fill true gives the inner node the width left over by the outer node's
        // other children.
        val element = LayoutWeightElement(1.0f, true)
        val columnPolicy = r_2.a(Arrangement.Top, Alignment.Companion.Start, impl, 0)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.m()
        val columnMaterialized = c1.a_2.c(element, impl)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        q0.d_2.R(columnPolicy, setMeasurePolicy, impl)
        q0.d_2.R(columnLocals, setLocals, impl)
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            updateCompositeKeyHash(columnHash, impl, columnHash, setHash)
        }
        q0.d_2.R(columnMaterialized, setModifier, impl)
        val title = entity.title
        val primaryColor = textPrimary
        val typography = g5_2.a
        a5_2.b(
            title, null, primaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            (impl.consume(typography) as Typography).bodySmall, impl, 0, 3120, 55290
        )
        a5_2.b(
            entity.url, null, textDim, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            (impl.consume(typography) as Typography).labelSmall, impl, 0, 3120, 55290
        )
        // In this method each startReusableNode is matched by a later p(true) and each
        // startReplaceGroup by a p(false), innermost first.
        impl.p(true)
        impl.p(true)
        impl.p(false)
    }
}
