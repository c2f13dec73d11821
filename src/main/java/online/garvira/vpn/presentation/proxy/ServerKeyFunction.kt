/*
 * Turns a per-server key function into an index-based one by looking up items[index]; an index
 * outside the list throws.
 */
package online.garvira.vpn.presentation.proxy

import online.garvira.vpn.data.model.ProxyServerDto

class ServerKeyFunction(
    private val key: (ProxyServerDto) -> Any,
    private val items: List<ProxyServerDto>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
