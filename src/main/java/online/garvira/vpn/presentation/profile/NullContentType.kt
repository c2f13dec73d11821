/*
 * A function object that returns null for every argument, whatever it is.
 */
package online.garvira.vpn.presentation.profile

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
