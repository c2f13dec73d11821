package online.garvira.vpn.presentation.profile

/**
 * Maps an item index to the key that [key] gives for the item at that index.
 */
class ProxyItemKey<KeyType : Any>(
    private val key: (item: Any?) -> KeyType,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Keys come from the item rather than its index, so item state follows reordering.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        val result: KeyType = key(item)
        return result
    }
}
