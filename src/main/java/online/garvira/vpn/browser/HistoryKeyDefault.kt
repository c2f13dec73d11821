/*
 * Single shared function object that returns null for every item, null included.
 */
package online.garvira.vpn.browser

object HistoryKeyDefault : kotlin.jvm.internal.Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
