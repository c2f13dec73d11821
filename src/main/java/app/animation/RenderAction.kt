package app.animation

import core.RootState
import core.RowAlignment
import gestures.FlingSpec
import graphics.ShapeSpec
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import layout.Padding
import layout.RowSpacing
import material.ButtonStyle
import material.SpanHelper
import runtime.ChangeFlags
import runtime.ComposeContext
import ui.LayoutHelper

/**
 * Lambda of arity 2 that re-invokes either a horizontal list (kind 0) or a button (kind 1) with
 * the arguments it captured.
 */
class RenderAction : Lambda<Unit>, Function2<ComposeContext?, Int, Unit> {

    constructor(
        rootState: RootState?,
        model: ViewModel?,
        stateNodes: Padding?,
        container: RowSpacing?,
        focusedState: RowAlignment?,
        forms: FlingSpec?,
        ignored: Boolean,
        anchors: Function1<Any?, Unit>?,
        flags: Int,
        extra: Int
    ): super(2) {
        kind = 0
        this.rootState = rootState
        this.target = model
        this.stateNodes = stateNodes
        this.container = container
        this.focusedState = focusedState
        this.forms = forms
        this.ignored = ignored
        this.anchors = anchors
        this.flags = flags
        this.extra = extra
    }

    constructor(
        vm: Function0<Unit>?,
        focusedState: RootState?,
        ignored: Boolean,
        focusNodes: ShapeSpec?,
        focusedChild: ButtonStyle?,
        forms: InteractionTracker?,
        target: Padding?,
        card: Function3<Any?, Any?, Any?, Unit>?,
        flags: Int,
        extra: Int
    ): super(2) {
        // The button constructor stores its arguments into differently named fields than their
        // types suggest, so the second branch of invoke must read them in this same mapping.
        kind = 1
        this.target = vm
        this.rootState = focusedState
        this.ignored = ignored
        this.container = focusNodes
        this.focusedState = focusedChild
        this.forms = forms
        this.stateNodes = target
        this.anchors = card
        this.flags = flags
        this.extra = extra
    }

    /**
     * The kind chosen by the constructor decides which fields hold which types, so each branch
     * casts the shared fields back to the types its constructor stored.
     */
    override fun invoke(composer: ComposeContext?, changed: Int) {
        when (kind) {
            0 -> {
                val model = target as ViewModel?
                val spacing = container as RowSpacing?
                val alignment = focusedState as RowAlignment?
                val fling = forms as FlingSpec?
                @Suppress("UNCHECKED_CAST")
                val content = anchors as Function1<Any?, Unit>?
                val updatedFlags = ChangeFlags.update(flags or 0x01)
                LayoutHelper.horizontalList(
                    rootState,
                    model,
                    stateNodes,
                    spacing,
                    alignment,
                    fling,
                    ignored,
                    content,
                    composer,
                    updatedFlags,
                    extra
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as Function0<Unit>?
                val shape = container as ShapeSpec?
                val style = focusedState as ButtonStyle?
                val tracker = forms as InteractionTracker?
                @Suppress("UNCHECKED_CAST")
                val content = anchors as Function3<Any?, Any?, Any?, Unit>?
                val updatedFlags = ChangeFlags.update(flags or 0x01)
                SpanHelper.button(
                    onClick,
                    rootState,
                    ignored,
                    shape,
                    style,
                    tracker,
                    stateNodes,
                    content,
                    composer,
                    updatedFlags,
                    extra
                )
            }
        }
    }

    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val rootState: RootState?
    @JvmField val stateNodes: Padding?
    @JvmField val container: Any?
    @JvmField val focusedState: Any?
    @JvmField val forms: Any?
    @JvmField val ignored: Boolean
    /**
     * Typed as Function of any arity because it holds a one-argument content lambda for kind 0 and
     * a three-argument one for kind 1.
     */
    @JvmField val anchors: Function<*>?
    @JvmField val flags: Int
    @JvmField val extra: Int

}
