package app.callbacks

import a2.j0_2
import a2.y1_2

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.InputDevice

import app.callbacks.b_2
import app.callbacks.o_2
import app.callbacks.t_2
import app.callbacks.z_2

import b2.b1_2
import b2.e2_2
import b2.g1_2
import b2.h1_2
import b2.i1_2
import b2.v1_2
import b2.v3_2
import b2.w3_2
import b2.x0_2
import b2.y0_2
import b2.z0_2
import b2.z2_2

import c0.s0_2

import f4.g0_2

import g0.p0_2
import g0.u0_2

import j1.t0_2

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import k0.n0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import n0.n2_2
import n0.o2_2
import n0.y4_2

import online.garvira.vpn.DrawStateUtils

import q0.g2_2
import q0.k1_2
import q0.p1_2
import q0.v0_2

import y1.k0_2
import y1.l0

/**
 * One function object that multiplexes many small callbacks by caseId; owner and extra are the
 * captured values each case casts to its own types, so a mismatched caseId fails with
 * ClassCastException.
 */
class DispatchLambda(val caseId: Int, val owner: Any?, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Runs when an awaiter is cancelled; once the last awaiter is gone the counter is reset to 0,
     * and both steps share the lock so a new awaiter cannot slip in between.
     */
    private fun removeAwaiter(cause: Any?): Any? {
        val clock = owner as q0.g_2
        val awaiter = extra as q0.f_2
        synchronized(clock.h) {
            clock.j.remove(awaiter)
            if (clock.j.isEmpty()) {
                clock.l.set(0)
            }
        }
        return Unit
    }

    /**
     * Drops a cancelled continuation under the tracker's lock so the list is never changed while
     * another thread walks it.
     */
    private fun removeContinuation(cause: Any?): Any? {
        val tracker = owner as androidx.room.x
        val continuation = extra as v6.g_2
        synchronized(tracker.b) {
            (tracker.c as ArrayList<*>).remove(continuation)
        }
        return Unit
    }

    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val line = (arg as Number).toInt()
                val lineConfiguration = (owner as z_2).a(line)
                var itemIndex = lineConfiguration.a
                val spans = lineConfiguration.b
                val result = ArrayList<Any?>(spans.size)
                val constraintsProvider = extra as o_2
                // startSlot accumulates the spans, so spans of 1, 2, 1 start at slots 0, 1 and 3,
                // while itemIndex advances by one per span.
                var startSlot = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as b_2).a.toInt()
                    result.add(Pair(itemIndex, v2.a_2(constraintsProvider.c(startSlot, span))))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            1 -> {
                val scope = arg as k0_2
                val items = owner as ArrayList<*>
                for (itemIndex in 0 until items.size) {
                    val item = items[itemIndex] as t_2
                    val placeables = item.e
                    // Int.MIN_VALUE marks an item that has not been positioned yet; placing it
                    // would use a meaningless offset.
                    if (item.m == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    for (index in 0 until placeables.size) {
                        val placeable = placeables[index] as l0
                        val offset = item.o
                        item.h.a(index, item.b)
                        k0_2.i(scope, placeable, v2.h_2.c(offset, item.f))
                    }
                }
                (extra as v0_2).value
                return Unit
            }
            2 -> {
                val context = owner as Context
                val callbacks = extra as y0_2
                // Registered on the application context, not the passed one, so the callbacks
                // outlive a single activity; the returned object is what later undoes the
                // registration.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return x0_2(0, context, callbacks)
            }
            3 -> {
                val context = owner as Context
                val callbacks = extra as z0_2
                context.applicationContext.registerComponentCallbacks(callbacks)
                return x0_2(1, context, callbacks)
            }
            4 -> {
                return e2_2(owner as i0.t_2, a1.a0_2(extra as b1_2, 7))
            }
            5 -> {
                val registry = owner as e2_2
                synchronized(registry.c) {
                    // The flag is set before pending values are flushed, inside the lock, so an
                    // observer registering meanwhile cannot miss them.
                    registry.e = true
                    val references = registry.d
                    val size = references.i
                    if (size > 0) {
                        val content = references.g
                        var index = 0
                        // A do-while is safe here only because size was checked to be above zero;
                        // cleared weak references are skipped.
                        do {
                            val observer = (content[index] as WeakReference<*>).get() as p2.o_2?
                            if (observer != null) {
                                val pending = observer.b
                                if (pending != null) {
                                    observer.a(pending)
                                    // Clearing the pending value after delivery keeps a later
                                    // flush from delivering it twice.
                                    observer.b = null
                                }
                            }
                        } while (++index < size)
                    }
                    // The reference list is emptied after the flush; observers are not kept past
                    // this point.
                    registry.d.g()
                }
                (extra as b1_2).h.a.d()
                return Unit
            }
            6 -> {
                val frameClock = owner as g1_2
                val callback = extra as h1_2
                synchronized(frameClock.k) {
                    // Removal happens under the clock's lock because the callback list is also
                    // read while frames are dispatched.
                    frameClock.m.remove(callback)
                }
                return Unit
            }
            7 -> {
                ((owner as i1_2).h as Choreographer).removeFrameCallback(extra as h1_2)
                return Unit
            }
            8 -> {
                val viewTreeOwners = arg as b2.m_2
                val content = extra as k6.e_2
                val composition = owner as w3_2
                // A disposed composition ignores new owners entirely.
                if (!composition.i) {
                    val lifecycle = viewTreeOwners.a.lifecycle
                    composition.k = content
                    if (composition.j == null) {
                        // First attach.
                        composition.j = lifecycle
                        lifecycle.a(composition)
                    } else if ((lifecycle as androidx.lifecycle.y_2).d.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        // If the new lifecycle is already at least CREATED, we should set the content now.
                        composition.h.j(y0.a_2(-2000640158, v3_2(composition, content, 1), true))
                    }
                }
                return Unit
            }
            9 -> {
                val holder = owner as s0_2
                holder.c.remove(extra)
                return x0_2(2, holder, extra)
            }
            10 -> {
                val builder = arg as f4.k0_2
                val controller: f4.s_2 = extra as g0_2
                val animations = builder.a
                animations.e = 0
                animations.f = 0
                val destination = owner as f4.a0_2
                if (destination is f4.d0_2) {
                    val hierarchy = f4.h_2.b(destination).iterator()
                    var isCurrent = false
                    while (hierarchy.hasNext()) {
                        val current = hierarchy.next() as f4.a0_2
                        val entry = controller.g.f() as f4.l_2?
                        val entryDestination = entry?.h
                        // The destination counts as current when any node in its hierarchy matches
                        // the destination of the top back-stack entry.
                        if (current == entryDestination?.h) {
                            isCurrent = true
                            break
                        }
                    }
                    if (!isCurrent) {
                        // Pop up to the last destination of the graph's start chain.
                        val startChain = s6.g_2.K(controller.g(), f4.b_2.o).iterator()
                        // The start chain always holds at least the graph itself; an empty chain
                        // is treated as a broken state.
                        if (!startChain.hasNext()) {
                            throw NoSuchElementException("Sequence is empty.")
                        }
                        // The sequence is walked to its end because only the last element, the
                        // deepest start destination, is the pop target.
                        var last = startChain.next()
                        while (startChain.hasNext()) {
                            last = startChain.next()
                        }
                        builder.d = (last as f4.a0_2).l
                        builder.f = false
                        val popUpTo = f4.s0_2()
                        popUpTo.b = true
                        builder.f = popUpTo.a
                        builder.g = popUpTo.b
                    }
                }
                return Unit
            }
            11 -> {
                val keyEvent = (arg as s1.b_2).a
                var handled = false
                // Back (key code 4) while in selection mode clears the selection and consumes the
                // event; the y check restricts this to one phase of the key event.
                if ((owner as u0_2).a() == g0.i0_2.Selection && keyEvent.keyCode == 4 && s1.c_2.y(keyEvent) == 1) {
                    (extra as k0.k0_2).e(null)
                    handled = true
                }
                return handled
            }
            12 -> {
                val keyEvent = (arg as s1.b_2).a
                val focusManager = owner as h1.f_2
                val device = keyEvent.device
                var handled = false
                // Only physical, non-virtual D-pad devices whose source is not a plain keyboard
                // are handled, so keyboard arrows keep their usual text behavior.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual && s1.c_2.y(keyEvent) == 2 &&
                    keyEvent.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    // D-pad keys move focus, the center key shows the keyboard.
                    if (p0_2.i(19, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(5)
                    } else if (p0_2.i(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(6)
                    } else if (p0_2.i(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(3)
                    } else if (p0_2.i(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(4)
                    } else if (p0_2.i(23, keyEvent)) {
                        val keyboard = (extra as u0_2).c
                        if (keyboard != null) {
                            (keyboard as v1_2).b()
                        }
                        handled = true
                    }
                }
                return handled
            }
            13 -> {
                return x0_2(3, owner as v0_2, extra as y.k_2)
            }
            14 -> {
                val controller: f4.s_2 = owner as g0_2
                val lifecycleOwner = extra as androidx.lifecycle.w_2
                val observer = controller.s
                // The observer is moved only when the owner really changes, so it is never
                // registered twice on one lifecycle.
                if (lifecycleOwner != controller.o) {
                    controller.o?.lifecycle?.b(observer)
                    controller.o = lifecycleOwner
                    lifecycleOwner.lifecycle.a(observer)
                }
                return g4.r_2(0)
            }
            15 -> {
                return x0_2(5, owner as g2_2, extra as g4.i_2)
            }
            16 -> {
                val match = arg as t6.e_2
                val start = owner as Ref.IntRef
                // -1 marks that no match has been seen; only the first match sets the start, while
                // every match moves the end to one past its last index.
                if (start.element == -1) {
                    start.element = match.a().g
                }
                (extra as Ref.IntRef).element = match.a().h + 1
                // Each match is replaced by an empty string.
                return ""
            }
            17 -> {
                k0_2.h(arg as k0_2, owner as l0, 0, 0, (extra as j1.q_2).t, 4)
                return Unit
            }
            18 -> {
                k0_2.h(arg as k0_2, owner as l0, 0, 0, (extra as t0_2).E, 4)
                return Unit
            }
            19 -> {
                val change = arg as u1.q_2
                val manager = owner as a0.b0_2
                val position = change.c
                val adjustment = extra as z2_2
                val state = manager.g as k0.k0_2
                var consumed = false
                // Dragging is handled only when the field has focus and non-empty text, and the
                // change is consumed only when the selection was updated.
                if (state.h() && state.j().a.g.length != 0) {
                    val textState = state.d
                    if (textState != null && textState.d() != null) {
                        manager.z(state.j(), position, false, adjustment)
                        consumed = true
                    }
                }
                if (consumed) {
                    change.a()
                }
                return Unit
            }
            20 -> {
                val menu = arg as v.e_2
                val state = owner as k0.k0_2
                val editable = state.k
                val isPassword = state.f is p2.s_2
                val collapsed = j2.i0_2.b(state.j().b)
                val menuState = extra as v.j_2

                // cut
                v.e_2.b(menu, g0.k_2(1), !collapsed && (editable.value as Boolean) && !isPassword, n0_2(menuState, state, 0))

                // copy
                v.e_2.b(menu, g0.k_2(2), !collapsed && !isPassword, n0_2(menuState, state, 1))

                // paste
                var canPaste = false
                if (editable.value as Boolean) {
                    val clipboard = state.g
                    if (clipboard != null) {
                        val primaryClipDescription = (clipboard as b2.h_2).a.primaryClipDescription
                        // Paste is offered only when the clipboard holds some text type and the
                        // field is editable.
                        canPaste = primaryClipDescription?.hasMimeType("text/*") ?: false
                    }
                }
                v.e_2.b(menu, g0.k_2(3), canPaste, n0_2(menuState, state, 2))

                // select all
                val selectionExist = j2.i0_2.c(state.j().b) != state.j().a.g.length
                v.e_2.b(menu, g0.k_2(4), selectionExist, n0_2(menuState, state, 3))
                return Unit
            }
            21 -> {
                val scope = arg as j0_2
                val labelSize = ((owner as b2.r_2).get() as i1.f_2).a
                val labelWidth = i1.f_2.d(labelSize)
                // With no label width there is nothing to cut out, so content is drawn as is.
                if (labelWidth > 0.0f) {
                    val innerPadding = scope.W(o2_2.a)
                    val drawContext = scope.g
                    val startPadding = scope.W((extra as z.l0).d(scope.layoutDirection)) - innerPadding
                    // For example innerPadding 4, labelWidth 50 and startPadding 12 give right =
                    // 4*2 + 50 + 12 = 70.
                    var right = innerPadding * 2 + (labelWidth + startPadding)
                    val directionMap = n2_2.`$SwitchMap$v2$k_2`
                    // In the mirrored direction the gap is measured from the right edge of the
                    // drawing area, and a negative start padding is clamped to 0.
                    val left = when (directionMap[scope.layoutDirection.ordinal]) {
                        1 -> i1.f_2.d(drawContext.e()) - right
                        else -> if (startPadding < 0.0f) 0.0f else startPadding
                    }
                    when (directionMap[scope.layoutDirection.ordinal]) {
                        1 -> right = i1.f_2.d(drawContext.e()) - (if (!(startPadding < 0.0f)) startPadding else 0.0f)
                        else -> {}
                    }
                    val labelHeight = i1.f_2.b(labelSize)
                    // The gap is centered on the top edge, half the label height above and half
                    // below.
                    val top = -labelHeight / 2
                    val bottom = labelHeight / 2
                    val canvasContext = drawContext.h
                    val previousSize = canvasContext.l()
                    // The canvas state is saved first and restored in finally, so a failure while
                    // drawing cannot leave the clip applied.
                    canvasContext.f().d()
                    try {
                        // Cut the label area out of the drawn content.
                        ((canvasContext.b as a0.b0_2).g as y1_2).f().n(left, top, right, bottom, 0)
                        scope.b()
                    } finally {
                        DrawStateUtils.restoreDrawState(canvasContext, previousSize)
                    }
                } else {
                    scope.b()
                }
                return Unit
            }
            22 -> {
                val insets = arg as z.y0_2
                val holder = owner as o0.n_2
                val baseInsets = extra as z.y0_2
                holder.a.value = z.y_2(baseInsets, insets)
                return Unit
            }
            23 -> {
                j1.n0_2.m(arg as l1.d_2, owner as j1.k0_2, ((extra as y4_2).a.get() as j1.w_2).a)
                return Unit
            }
            24 -> {
                val cacheScope = arg as g1.c_2
                val outline = (owner as j1.s0_2).a(cacheScope.g.e(), cacheScope.g.layoutDirection, cacheScope)
                // Drawing the outline reuses this class with case 23.
                val drawOutline = DispatchLambda(23, outline, extra as y4_2)
                return cacheScope.b(a0.g0_2(drawOutline, 17))
            }
            25 -> {
                val resolver = owner as o2.e_2
                val request = extra as o2.r_2
                val family = request.a
                val loader = resolver.e.h as a5.b_2
                val style = request.c
                val weight = request.b
                val result: Any? = when {
                    family == null || family is o2.b_2 -> {
                        // A loader value of 26 takes the direct path; otherwise a weight-suffixed
                        // family name is tried first.
                        val typeface = when (loader.g) {
                            26 -> a5.b_2.j(null, weight, style)
                            else -> a5.b_2.k(null, weight, style)
                        }
                        o2.s_2(typeface)
                    }
                    family is o2.m_2 -> {
                        val typeface = when (loader.g) {
                            26 -> a5.b_2.j(family.d, weight, style)
                            else -> {
                                // Try the weight-specific variant of the family name first.
                                var familyName = family.d
                                // Weights are bucketed by hundreds: 0-199 thin, 200-399 light, 400
                                // none, 500 medium, 800-1099 black; 600 and 700 keep the plain
                                // name. So weight 300 gives "name-light".
                                val weightClass = weight.g / 100
                                if (weightClass >= 0 && weightClass < 2) {
                                    familyName = familyName + "-thin"
                                } else if (weightClass >= 2 && weightClass < 4) {
                                    familyName = familyName + "-light"
                                } else if (weightClass != 4) {
                                    if (weightClass == 5) {
                                        familyName = familyName + "-medium"
                                    } else if (weightClass >= 8 && weightClass < 11) {
                                        familyName = familyName + "-black"
                                    }
                                }
                                var variant: Typeface? = null
                                if (familyName.length != 0) {
                                    val candidate = a5.b_2.k(familyName, weight, style)
                                    // A candidate equal to the default typeface or to the
                                    // unnamed-family result means the suffixed name did not
                                    // resolve, so the plain family name is used instead.
                                    if (candidate != Typeface.create(Typeface.DEFAULT, a.a_2.r(weight, style)) &&
                                        candidate != a5.b_2.k(null, weight, style)
                                    ) {
                                        variant = candidate
                                    }
                                }
                                variant ?: a5.b_2.k(family.d, weight, style)
                            }
                        }
                        o2.s_2(typeface)
                    }
                    else -> null
                }
                // Family types other than these two are not supported here and fail.
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
            26 -> {
                val result = arg as o2.s_2
                val cache = owner as i5.l_2
                val lock = cache.g as r.b_2
                val request = extra as o2.r_2
                synchronized(lock) {
                    // Only results marked cacheable are stored; any other result evicts the
                    // request so it will be loaded again.
                    if (result.h) {
                        (cache.h as n2.b_2).b(request, result)
                    } else {
                        (cache.h as n2.b_2).c(request)
                    }
                }
                return Unit
            }
            27 -> return removeAwaiter(arg)
            28 -> return removeContinuation(arg)
            else -> {
                val cause = arg as Throwable?
                val recomposer = owner as p1_2
                val closeCause = extra as Throwable?
                synchronized(recomposer.b) {
                    // A cancellation is the normal way shutdown arrives, so only a real failure is
                    // attached as suppressed to the close cause; with either side null nothing is
                    // attached.
                    if (closeCause != null && cause != null && cause !is CancellationException) {
                        closeCause.addSuppressed(cause)
                    }
                    // The close cause and the ShutDown state are written under the same lock so
                    // readers never see ShutDown without its cause.
                    recomposer.d = closeCause
                    recomposer.r.i(null, k1_2.ShutDown)
                }
                return Unit
            }
        }
    }
}
