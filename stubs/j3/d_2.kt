/*
 * Stand-in for the shrinker-renamed androidx.core handler executor, d_2(handler, kind): an
 * Executor that posts to the handler (kind was the shrinker's merge selector).
 */
package j3

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

@Suppress("UNUSED_PARAMETER")
class d_2(private val handler: Handler, kind: Int) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
