package online.garvira.vpn.presentation.proxy

// Maps a list index to the content type of the item at that index
class ProxyPlanTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    /**
     * The index must be within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
