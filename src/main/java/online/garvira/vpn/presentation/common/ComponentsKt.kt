/*
 * Four small UI pieces live here: a section title, error and success cards coloured from
 * redOffline and greenOnline, and a centred loading box. Each takes its content, an optional
 * Modifier, the composer and two bitmasks, changed and defaults. Each folds defaults and
 * composer.changed results into a dirty mask. It skips its body through skipToGroupEnd() when the
 * mask shows no change and x() returns true; otherwise it swaps a defaulted modifier for
 * Modifier.Companion and emits. Each ends by registering an updateScope lambda that calls the same
 * function again with changed or 1 passed through q0.d_2.U.
 */
@file:JvmName("ComponentsKt")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.common

import q0.p
import q0.*
import a2.i_2
import androidx.compose.ui.Modifier
import j1.w_2
import n0.a3_2
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.y2_2
import online.garvira.vpn.updateCompositeKeyHash
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Bit 1 of defaults sets the text bits of dirty to 6 without asking changed(text), and bit 2 marks
 * the modifier as defaulted. When bit 2 is clear, modifier must be non-null, because the body
 * applies !! to it and a null would throw.
 */
fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    // The integer key must stay fixed, since the composer matches this group to its earlier run by
    // it.
    composer.startRestartGroup(1466980813)
    // The value 4 means changed(text) reported a change and 2 means it did not. If changed already holds
    // 6 for these bits, the caller has filled them in and changed is not asked.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or (if (composer.changed(text)) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        // Forcing both modifier bits on makes them mask to 0x10 under 0x13, so a defaulted
        // modifier never blocks the skip.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Example: text unchanged and modifier defaulted gives dirty = 2 or 0x30 = 0x32, and 0x32 and
    // 0x13 = 18, so the body may be skipped. If changed(text) reported a change, dirty becomes 0x34,
    // which masks to 0x10, so the body runs.
    var currentModifier = modifier
    // Skip when nothing changed since the last composition
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion
        }
        // The value read from g5_2.a is cast to Typography, so any other value there throws
        // ClassCastException.
        val style = (composer.consume(g5_2.a) as Typography).titleMedium
        val titleColor = textPrimary
        // Only dirty and 0xe, the text bits, is forwarded. The modifier bits stay here, and the
        // modifier first goes through b_2.k with 8 and 7 as its last two arguments.
        a5_2.b(
            text, androidx.compose.foundation.layout.b_2.k(currentModifier!!, 0.0f, 0.0f, 0.0f, 8, 7), titleColor,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty and 0xe, 0, 65528
        )
    }
    // The restart lambda replays this resolved modifier with defaults unchanged, so bit 2 still
    // resolves it to Modifier.Companion on each replay.
    val finalModifier = currentModifier
    // Re-run this function when the scope is invalidated
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        SectionTitle(text, finalModifier, nextComposer, q0.d_2.U(changed or 1), defaults)
    }
}

/**
 * The dirty-mask rules match SectionTitle, with message in the first slot, and a null modifier
 * without defaults bit 2 throws at the !! below.
 */
fun ErrorCard(message: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-93318794)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(message)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion
        }
        // The card colors and the message text both use redOffline, so changing that value
        // recolors the whole card.
        val colors = a3_2.i(w_2.b(0.12f, redOffline), composer, 0)
        val shape = RoundedCornerShape(12.dp)
        // The content lambda has its own skip test on cardChanged. With 0x10, masking by 0x11
        // gives 16, so it may skip when x() returns true; with 0x11 it gives 17 and the message is
        // emitted.
        a3_2.c(
            androidx.compose.foundation.layout.c_2.c(currentModifier!!, 1.0f), shape, colors, null, null,
            y0.f_2.b(1775948520, { _: ColumnScope, cardComposer: Composer, cardChanged: Int ->
                if ((cardChanged and 0x11) == 16 && cardComposer.x()) {
                    cardComposer.skipToGroupEnd()
                } else {
                    val messageColor = redOffline
                    val style = (cardComposer.consume(g5_2.a) as Typography).bodySmall
                    // The text modifier starts from Modifier.Companion. The caller's modifier
                    // reaches only the card, through c_2.c with 1.0f.
                    val textModifier = androidx.compose.foundation.layout.b_2.h(Modifier.Companion, 12)
                    a5_2.b(
                        message, textModifier, messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                        cardComposer, 48, 0, 65528
                    )
                }
            }, composer),
            composer, 196608, 24
        )
    }
    val finalModifier = currentModifier
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        ErrorCard(message, finalModifier, nextComposer, q0.d_2.U(changed or 1), defaults)
    }
}

/**
 * SuccessCard repeats ErrorCard step for step. Only the group keys and greenOnline in place of
 * redOffline differ, so a layout change to one card needs the same change here to keep them alike.
 */
fun SuccessCard(message: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(2022959601)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(message)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion
        }
        val colors = a3_2.i(w_2.b(0.12f, greenOnline), composer, 0)
        val shape = RoundedCornerShape(12.dp)
        a3_2.c(
            androidx.compose.foundation.layout.c_2.c(currentModifier!!, 1.0f), shape, colors, null, null,
            y0.f_2.b(-1202448669, { _: ColumnScope, cardComposer: Composer, cardChanged: Int ->
                if ((cardChanged and 0x11) == 16 && cardComposer.x()) {
                    cardComposer.skipToGroupEnd()
                } else {
                    val messageColor = greenOnline
                    val style = (cardComposer.consume(g5_2.a) as Typography).bodySmall
                    val textModifier = androidx.compose.foundation.layout.b_2.h(Modifier.Companion, 12)
                    a5_2.b(
                        message, textModifier, messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                        cardComposer, 48, 0, 65528
                    )
                }
            }, composer),
            composer, 196608, 24
        )
    }
    val finalModifier = currentModifier
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        SuccessCard(message, finalModifier, nextComposer, q0.d_2.U(changed or 1), defaults)
    }
}

/**
 * With only a modifier, its bits sit in the low pair. Example: an unchanged modifier gives dirty
 * 2, and 2 and 3 = 2, so the body may skip; a changed one gives 4, which masks to 0, so the box is
 * rebuilt.
 */
fun LoadingBox(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(1255355108)
    val modifierDefault = defaults and 1
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var currentModifier = modifier
    if ((dirty and 3) == 2 && composer.x()) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion
        }
        // c_2.b is appended after the caller's modifier, so the caller's elements come first in
        // the chain.
        val boxModifier = currentModifier!!.then(androidx.compose.foundation.layout.c_2.b)
        val measurePolicy = z.n_2.e(Alignment.Companion.Center, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.m()
        val materializedModifier = c1.a_2.c(boxModifier, composer)
        val constructor = i_2.b
        // Emit the layout node, creating it on first insertion
        composer.startReusableNode()
        // inserting chooses between creating the node through constructor on first insertion and useNode() when
        // the node already exists.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // Each R call pairs a value with a setter from i_2 on the current node: the measure
        // policy, then the m() value, and after the key hash the materialized modifier.
        q0.d_2.R(measurePolicy, i_2.e, composer)
        q0.d_2.R(localMap, i_2.d, composer)
        val setKeyHash = i_2.f
        // The key hash is written on insertion, and afterwards only when rememberedValue() no longer matches it,
        // so an unchanged hash costs no write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        q0.d_2.R(materializedModifier, i_2.c, composer)
        y2_2.a(null, accentIndigo, 0.0f, 0L, 0, composer, 0, 29)
        // p(true) ends the section begun by startReusableNode(). The R calls and the indicator call above all sit
        // inside it.
        composer.p(true)
    }
    val finalModifier = currentModifier
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        LoadingBox(finalModifier, nextComposer, q0.d_2.U(changed or 1), defaults)
    }
}
