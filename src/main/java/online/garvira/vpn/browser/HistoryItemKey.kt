/*
 * Maps a list index to a key by reading that HistoryEntity from $items and passing it to $key; an
 * out-of-range index throws.
 */
package online.garvira.vpn.browser

class HistoryItemKey(
    private val `$key`: Function1<HistoryEntity, Any?>,
    private val `$items`: List<HistoryEntity>
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val list = `$items`
        val listItem = list.get(index)
        val key = `$key`
        return key.invoke(listItem)
    }
}
