@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import anim.Animations
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PulseCoroutine : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {

    @JvmField val kind: Int
    @JvmField val vm: ViewModel

    // Target index for kind 0; resume label for the other kinds.
    @JvmField var step: Int = 0

    public constructor(
        vm: ViewModel,
        step: Int,
        completion: Continuation<Any?>?
    ): super(2, completion) {
        kind = 0
        this.vm = vm
        this.step = step
    }

    public constructor(
        vm: ViewModel,
        completion: Continuation<Any?>?,
        kind: Int
    ): super(2, completion) {
        this.kind = kind
        this.vm = vm
    }

    public override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? {
        when (kind) {
            0 -> {
                (create(scope, completion) as PulseCoroutine).invokeSuspend(Result.success(Unit))
                return Unit
            }
            1 -> return (create(scope, completion) as PulseCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, completion) as PulseCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        when (kind) {
            // The target index is copied into the new instance because, for kind 0, step carries
            // data rather than a resume label.
            0 -> return PulseCoroutine(vm, this@PulseCoroutine.step, continuation)
            1 -> return PulseCoroutine(vm, continuation, 1)
            else -> return PulseCoroutine(vm, continuation, 2)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.throwOnFailure()
                val target = step
                val position = vm.position
                // Resets the animator only when the position really changes, either to another
                // index or from a non-zero offset.
                if (position.index.getValue() != target || position.offset.getValue() != 0) {
                    vm.animator.reset()
                }
                // Jumps to the start of the target item with offset 0 and forgets the last key so
                // a later key lookup does not pull the position back.
                position.requestPosition(target, 0)
                position.lastKnownKey = null
                val arrowHelper = vm.remeasureHandle
                if (arrowHelper != null) {
                    // Remeasure is requested only when a handle exists; without one the new
                    // position applies at the next measure.
                    arrowHelper.requestRemeasure()
                }
                return Unit
            }
            1 -> {
                val f_2 = COROUTINE_SUSPENDED
                when (step) {
                    0 -> {
                        result.throwOnFailure()
                        val arrowX = vm.pulse
                        val f = 0.0f
                        val spec = Animations.specOf(1, 0.5f)
                        // The label must be set before the suspending call so that resuming
                        // re-enters at case 1 instead of starting the animation again.
                        this@PulseCoroutine.step = 1
                        if (Animations.animateTo(arrowX, f, spec, this@PulseCoroutine) === f_2) return (f_2)
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        // Any label other than 0 or 1 means resume was called on an instance that
                        // was never started.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                // Kind 2 repeats kind 1 step for step: it animates the pulse value to 0 with the
                // same spec.
                val f_27 = COROUTINE_SUSPENDED
                when (step) {
                    0 -> {
                        result.throwOnFailure()
                        val arrowX = vm.pulse
                        val f = 0.0f
                        val spec = Animations.specOf(1, 0.5f)
                        this@PulseCoroutine.step = 1
                        if (Animations.animateTo(arrowX, f, spec, this@PulseCoroutine) === f_27) return (f_27)
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
