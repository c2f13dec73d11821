/*
 * Key function that returns null for every item it receives.
 */
package online.garvira.vpn.presentation.proxy

object ProxyPlanNullKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
