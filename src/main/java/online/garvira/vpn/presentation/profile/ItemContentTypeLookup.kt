/*
 * Returns contentType applied to items[index]; an index out of range throws.
 */
package online.garvira.vpn.presentation.profile

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
