/*
 * Turns a per-server content-type function into an index-based one by looking up items[index].
 */
package online.garvira.vpn.presentation.proxy

import online.garvira.vpn.data.model.ProxyServerDto

class ServerContentTypeFunction(
    private val contentType: (ProxyServerDto) -> Any?,
    private val items: List<ProxyServerDto>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
