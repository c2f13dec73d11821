/*
 * Stand-in for the shrinker-merged kotlinx.coroutines BuildersKt: s(scope, context, block, mask)
 * is the launch(context, start, block) default-argument form with start dropped; the mask marks
 * what was left out (bit 1 context).
 */
package v6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object x {
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)
}
