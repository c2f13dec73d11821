/*
 * Click action that, when invoked, calls viewModel.selectServer with server.tag, or with an empty
 * string when the tag is null.
 */
package online.garvira.vpn.presentation.proxy

import online.garvira.vpn.data.model.ProxyServerDto

internal class SelectServerAction(
    private val viewModel: ProxyViewModel,
    private val server: ProxyServerDto
) : Function0<Any> {
    override fun invoke(): Any {
        selectServer()
        return Unit
    }

    fun selectServer() {
        viewModel.selectServer(server.tag ?: "")
    }
}
