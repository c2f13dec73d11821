/*
 * The shrinker-renamed names of the Compose runtime's Composer as the lowered Kotlin callers write
 * them: q0.p and q0.m_2 (the composer), q0.l_2 (its companion) and their renamed members, each
 * handing on to the real Composer API.
 */
@file:JvmName("ComposerNames")
@file:OptIn(InternalComposeApi::class)

package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias p = Composer
typealias m_2 = Composer
typealias l_2 = Composer.Companion

val Composer.Companion.a: Any get() = Composer.Empty
fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.G(): Any? = rememberedValue()
fun Composer.Q(key: Int) = startReplaceGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
val Composer.O: Boolean get() = inserting
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.U() = startReusableNode()
fun Composer.d0() = useNode()
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.S(key: Int): Composer = startRestartGroup(key)
