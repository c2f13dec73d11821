package online.garvira.vpn.presentation.profile

/**
 * Content type lambda that gives no content type for any item.
 */
object NullItemContentType : (Any?) -> Void? {
    /**
     * Returning null leaves all items sharing one content type.
     */
    override fun invoke(item: Any?): Void? = null
}
