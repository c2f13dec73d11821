/*
 * Turns a per-entry content type function into a per-index one: it fetches the HistoryEntity at
 * index from $items and returns what $contentType gives for it.
 */
package online.garvira.vpn.browser

class HistoryItemContentType(
    private val `$contentType`: Function1<HistoryEntity, Any?>,
    private val `$items`: List<HistoryEntity>
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val list = `$items`
        val listItem = list.get(index)
        val contentType = `$contentType`
        return contentType.invoke(listItem)
    }
}
