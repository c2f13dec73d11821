/*
 * Builds the server section: a dim server caption, a 6-unit spacer, and a horizontally spaced list
 * of server chips. The row content is a cached lambda that calls serverRowContent. That function
 * reads the current server list from the UI state and adds one item per server. Each item renders
 * a ServerChipContent that picks its server by index.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyServerDto
import online.garvira.vpn.presentation.common.textDim
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

internal class ServerItemContent(
    private val stateDelegate: State<ProxyUiState>,
    private val viewModel: ProxyViewModel
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * When the flags mask is 16 and composer.x() returns true, nothing is emitted; otherwise the
     * caption, spacer and chip row are emitted together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        if ((flags and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        val serverLabel = S.serverLabel
        val textDim = textDim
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
            ((composer as Composer).consume(typographyLocal) as Typography).labelMedium,
            composer,
            0,
            0,
            65530
        )
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 6f), composer)
        val rowSpacing = Arrangement.spacedBy(8.dp)
        composer.startReplaceGroup(1809265810)
        // The row lambda is recreated only when the state holder or the view model changes.
        // Changes to the server list itself are picked up because the lambda reads the state each
        // time it runs.
        val invalid = composer.changed(stateDelegate) or composer.changedInstance(viewModel)
        val state = stateDelegate
        val model = viewModel
        var cached = composer.rememberedValue()
        if (invalid || cached == Composer.Companion.Empty) {
            cached = { lazyRow: LazyListScope -> serverRowContent(state, model, lazyRow) }
            composer.updateRememberedValue(cached)
        }
        val rowContent = cached as (LazyListScope) -> Unit
        composer.p(false)
        // Chips are spaced 8dp apart by rowSpacing, and rowContent decides the items.
        a.a_2.f(null, null, null, rowSpacing, null, null, false, rowContent, composer, 24576)
    }
}

// Adds one chip per server to the lazy row
private fun serverRowContent(stateDelegate: State<ProxyUiState>, viewModel: ProxyViewModel, lazyRow: LazyListScope) {
    // The list is read when the lazy row runs this content, so it reflects the current state
    // rather than the list at construction time.
    val servers: List<ProxyServerDto> = proxyState(stateDelegate).servers
    // Every server maps to a null content type, so all chips share a single type.
    val defaultContentType: (ProxyServerDto) -> Any? = { null }
    val size = servers.size
    val contentType = ServerContentTypeFunction(defaultContentType, servers)
    val itemContent = ServerChipContent(servers, viewModel, stateDelegate)
    // Items are added below with a null key and are identified by position. Reordering servers
    // therefore moves chip state by index, not by server.
    val composableItem = y0.a_2(-632812321, itemContent, true)
    (lazyRow as LazyListScope).items(size, null, contentType) { index -> composableItem(this, index, currentComposer, 0) }
}
