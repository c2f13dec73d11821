/*
 * Returns key applied to items[index]; an index out of range throws.
 */
package online.garvira.vpn.presentation.profile

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
