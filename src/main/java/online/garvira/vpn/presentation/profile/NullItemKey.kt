package online.garvira.vpn.presentation.profile

/**
 * Content type lambda that gives no content type for any item.
 */
object NullItemKey : (Any?) -> Void? {
    /**
     * A null content type puts every item in one shared reuse pool.
     */
    override fun invoke(item: Any?): Void? = null
}
