/*
 * Stand-in helpers for the shrinker-renamed Compose runtime classes of stubs/ (q0.d_2): calls of
 * runtime API that Java can't name (Updater.set-impl is mangled).
 */
@file:JvmName("Runtime")

package shrunk

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set(value, block) on the node being composed. */
@Suppress("UNCHECKED_CAST")
fun updaterSet(composer: Composer, value: Any?, block: Function2<*, *, *>) =
    Updater<Any>(composer).set(value, block as Any.(Any?) -> Unit)
