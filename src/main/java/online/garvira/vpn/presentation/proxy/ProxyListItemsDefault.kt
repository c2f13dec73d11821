package online.garvira.vpn.presentation.proxy

// Default content type for list items: none
object ProxyListItemsDefault : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, whatever its type or value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
