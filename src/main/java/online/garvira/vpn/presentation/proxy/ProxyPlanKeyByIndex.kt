package online.garvira.vpn.presentation.proxy

// Maps a list index to the key of the item at that index
class ProxyPlanKeyByIndex(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    /**
     * The index must be within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
