/*
 * Turns a key function of (index, tab) into one of index alone by looking the tab up in $items; an
 * out-of-range index throws IndexOutOfBoundsException.
 */
package online.garvira.vpn.browser

class TabsIndexedKey(
    private val `$key`: Function2<Int, BrowserTab, Any?>,
    private val `$items`: List<BrowserTab>
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val key = `$key`
        val list = `$items`
        val listItem = list.get(index)
        return key.invoke(index, listItem)
    }
}
