/* Stand-in for the shrinker-merged kotlin.text.StringsKt: u0(n, s) is s.take(n), arguments reordered. */
package t6

object g_2 {
    @JvmStatic
    fun u0(n: Int, s: String): String = s.take(n)
}
