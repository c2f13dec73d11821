package online.garvira.vpn.presentation.profile

/**
 * Maps an item index to the content type that [contentType] gives for the item at that index.
 */
class ItemContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Throws for an index outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
