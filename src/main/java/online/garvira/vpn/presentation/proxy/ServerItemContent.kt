package online.garvira.vpn.presentation.proxy

import app.animation.y_2
import c1.n_2
import n0.a5_2
import n0.f5_2
import n0.g5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyServerDto
import online.garvira.vpn.presentation.common.TextDim
import q0.g2_2
import q0.m_2
import q0.p
import z.g_2

internal class ServerItemContent(
    private val stateDelegate: g2_2,
    private val viewModel: ProxyViewModel
) : (a0.d_2, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: a0.d_2,
        compose: m_2,
        flags: Int
    ) {
        // Skips redrawing only when bit 1 is clear, bit 16 is set and the composer allows
        // skipping.
        if ((flags and 0x11) == 16) {
            val p = compose as p
            if (p.x()) {
                p.L()
                return
            }
        }
        val serverLabel = S.serverLabel
        val textDim = TextDim
        val typographyLocal = g5_2.a
        a5_2.b(
            serverLabel,
            null,
            textDim,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            ((compose as p).k(typographyLocal) as f5_2).n,
            compose,
            0,
            0,
            65530
        )
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(n_2.a, 6f), compose)
        val rowSpacing = g_2(8f)
        val p = compose as p
        p.Q(1809265810)
        val invalid = p.f(stateDelegate) or p.h(viewModel)
        val state = stateDelegate
        val model = viewModel
        var o = p.G()
        // The row builder is rebuilt when stateDelegate or viewModel changes, so the row reads the
        // current server list.
        if (invalid || o == q0.l_2.a) {
            o = { lazyRow: y_2 -> serverRowContent(state, model, lazyRow) }
            p.a0(o)
        }
        val rowContent = o as (y_2) -> Unit
        p.p(false)
        a.a_2.f(null, null, null, rowSpacing, null, null, false, rowContent, compose, 24576)
    }
}

// Adds one chip per server to the lazy row
private fun serverRowContent(stateDelegate: g2_2, viewModel: ProxyViewModel, lazyRow: y_2) {
    val servers: List<ProxyServerDto> = proxyState(stateDelegate).servers
    // With a null key, items are identified by position, and every chip has content type null.
    val defaultContentType: (ProxyServerDto) -> Any? = { null }
    val size = servers.size
    val contentType = ServerContentTypeFunction(defaultContentType, servers)
    val itemContent = ServerChipContent(servers, viewModel, stateDelegate)
    val composableItem = y0.a_2(-632812321, itemContent, true)
    (lazyRow as a0.j_2).K(size, null, contentType, composableItem)
}
