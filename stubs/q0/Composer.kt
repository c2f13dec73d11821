/*
 * The shrinker-renamed members of the Compose runtime's Composer that the lowered Kotlin callers
 * still call in their compiled form: x() is the getter of skipping, m() the getter of
 * currentCompositionLocalMap, and p(isNode) is endNode() and endReplaceGroup() merged into one.
 */
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

fun Composer.x(): Boolean = skipping
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
