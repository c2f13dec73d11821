/*
 * Content-type function that returns null for every item it receives.
 */
package online.garvira.vpn.presentation.proxy

object ProxyPlanNullContentType : (Any?) -> Any? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
