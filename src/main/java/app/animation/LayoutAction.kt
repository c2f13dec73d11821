package app.animation

import core.ColumnAlignment
import core.RootState
import gestures.FlingSpec
import kotlin.jvm.internal.Lambda
import layout.ColumnSpacing
import layout.Padding
import runtime.ChangeFlags
import runtime.ComposeContext
import ui.LayoutHelper

/**
 * Lambda of arity 2 that re-invokes the vertical list with the arguments captured at construction.
 */
class LayoutAction : Lambda<Unit>, Function2<ComposeContext?, Int, Unit> {
    override fun invoke(composer: ComposeContext?, changed: Int) {
        LayoutHelper.verticalList(
            rootState,
            model,
            anchors,
            forms,
            container,
            focusedState,
            ignored,
            flow,
            composer,
            ChangeFlags.update(24577)
        )
    }

    @JvmField val rootState: RootState?
    @JvmField val model: ViewModel?
    @JvmField val anchors: Padding?
    @JvmField val forms: ColumnSpacing?
    @JvmField val container: ColumnAlignment?
    @JvmField val focusedState: FlingSpec?
    @JvmField val ignored: Boolean
    @JvmField val flow: Function1<Any?, Unit>?

    public constructor(
        rootState: RootState?,
        model: ViewModel?,
        anchors: Padding?,
        forms: ColumnSpacing?,
        container: ColumnAlignment?,
        focusedState: FlingSpec?,
        ignored: Boolean,
        flow: Function1<Any?, Unit>?,
        flags: Int
    ): super(2) {
        this.rootState = rootState
        this.model = model
        this.anchors = anchors
        this.forms = forms
        this.container = container
        this.focusedState = focusedState
        this.ignored = ignored
        this.flow = flow
    }

}
