/*
 * Helper functions for three jobs: turning integer codes into constant names for network types and
 * work states, building strings with StringBuilder and combining hash codes, and wrapping Compose
 * Composer calls that switch groups and update key hashes. The functions share no state, so they
 * can be called in any order.
 */
package online.garvira.vpn

import a2.y1_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

import q0.d_2

import v7.a_2

/**
 * This is true only for codes 3, 4 and 6, which networkTypeName labels UNMETERED, NOT_ROAMING and
 * TEMPORARILY_UNMETERED.
 */
internal fun Int.isUnmeteredType() = this == 3 || this == 4 || this == 6

/**
 * Any code outside 1 to 6, including 0 and negative values, gives the four-letter string "null"
 * rather than a Kotlin null.
 */
internal fun networkTypeName(networkType: Int): String = when (networkType) {
    1 -> "NOT_REQUIRED"
    2 -> "CONNECTED"
    3 -> "UNMETERED"
    4 -> "NOT_ROAMING"
    5 -> "METERED"
    6 -> "TEMPORARILY_UNMETERED"
    else -> "null"
}

/**
 * The mapping works like networkTypeName: any code outside 1 to 6 gives the string "null".
 */
internal fun workStateName(state: Int): String = when (state) {
    1 -> "ENQUEUED"
    2 -> "RUNNING"
    3 -> "SUCCEEDED"
    4 -> "FAILED"
    5 -> "BLOCKED"
    6 -> "CANCELLED"
    else -> "null"
}

/**
 * Each argument goes to a_2.b in turn, from first to fifth.
 */
internal fun checkFiveInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    a_2.b(first); a_2.b(second); a_2.b(third); a_2.b(fourth); a_2.b(fifth)
}

/**
 * The q() call on source.f() runs before y(duration) is applied to the same source.
 */
internal fun clearAndSetDuration(source: y1_2, duration: Long) {
    source.f().q()
    source.y(duration)
}

/**
 * Boolean.hashCode is 1231 for true, so key 0 with prime 31 gives 38161; Int overflow wraps
 * silently.
 */
internal fun combineBooleanHash(key: Int, value: Boolean, prime: Int) = (value.hashCode() + key) * prime

internal fun combineFloatHash(value: Float, key: Int, prime: Int) = (value.hashCode() + key) * prime

/**
 * Long.hashCode XORs the high and low 32 bits, so 5L with key 2 and prime 31 gives (5 + 2) * 31 =
 * 217.
 */
internal fun combineLongHash(value: Long, key: Int, prime: Int) = (value.hashCode() + key) * prime

internal fun concatStringIntString(prefix: String, value: Int, suffix: String) = StringBuilder(prefix).append(value).append(suffix).toString()

internal fun concatStringLong(prefix: String, value: Long) = StringBuilder(prefix).append(value).toString()

internal fun concatThreeStrings(first: String, second: String, third: String): String = StringBuilder(first).append(second).append(third).toString()

/**
 * Order matters: the group is ended and the next one started on composer before rememberedValue()
 * reads its result.
 */
internal fun startNextReplaceGroup(
    composer: Composer,
    closeNode: Boolean,
    key: Int
): Any? {
    // closeNode chooses which kind of open block to end, a node or a replace group, before the new
    // group with key is started.
    if (closeNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

internal fun updateCompositeKeyHash(
    keyHash: Int,
    composer: Composer,
    keyHashToApply: Int,
    setKeyHash: Function2<Any?, Int, Unit>
) {
    // The remembered value is stored first, and then composer.apply runs setKeyHash with
    // keyHashToApply.
    composer.updateRememberedValue(keyHash)
    composer.apply(keyHashToApply, setKeyHash)
}

internal fun appendColor(colorValue: Long, builder: StringBuilder, separator: String) {
    // The Long is read as a packed Compose color, and its description is written, not the raw
    // number.
    builder.append(Color(colorValue.toULong()).toString())
    builder.append(separator)
}

internal fun appendIntAndThreeStrings(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * The result is the whole builder content, including anything appended before this call.
 */
internal fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

internal fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

internal fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * d_2.T receives the complete builder text, so any earlier content goes into the message too.
 */
internal fun appendAndFail(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    d_2.T(builder.toString())
}

/**
 * Only the null check uses value; the returned builder is new and empty and does not hold value.
 */
internal fun newCheckedBuilder(value: String?, expression: String): StringBuilder {
    if (value == null) throw NullPointerException("$expression must not be null")
    return StringBuilder()
}
