/*
 * Stand-in for a shrinker-renamed library class of which only an unused R8 outline in
 * WorkUtilsKt.kt (clearAndSetDuration) still speaks; its real members are library-internal.
 * Declared from that caller, with the members it calls and no behaviour of its own.
 */
package a2

interface y1_2 {
    fun f(): y1_2
    fun q()
    fun y(value: Long)
}
