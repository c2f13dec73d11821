/*
 * Stand-in for a shrinker-renamed library class of which only an unused R8 outline in
 * WorkUtilsKt.kt (checkFiveInts) still calls b(int); the real member is library-internal and
 * its behaviour is not known here, so it refuses to run rather than guess.
 */
package v7

object a_2 {
    @JvmStatic
    fun b(value: Int): Unit = throw UnsupportedOperationException("library-internal check b($value) is not available")
}
