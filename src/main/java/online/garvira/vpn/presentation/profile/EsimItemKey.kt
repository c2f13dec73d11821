package online.garvira.vpn.presentation.profile

/**
 * Maps an item index to the key that [key] gives for the item at that index.
 */
class ItemKey<KeyType : Any>(
    private val key: (item: Any?) -> KeyType,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Passes the item itself, not the index, to key, so keys stay stable when items move.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        val result: KeyType = key(item)
        return result
    }
}
