package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.Modifier
import n0.a3_2
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.presentation.common.cardDark
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import y0.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Lazy list item that shows one purchased proxy in a clickable card
class ProxyProxyItemContent(
    private val items: List<*>,
    private val clipboard: ClipboardManager,
    private val copiedId: MutableState<Int>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        if ((dirty and 147) == 146 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }
        // Throws ClassCastException if the list holds anything but MyProxyDto.
        val myProxyDto = items[index] as MyProxyDto
        composer.startReplaceGroup(255563765)
        val cardColors = a3_2.i(cardDark, composer, 0)
        val shape = RoundedCornerShape(12.dp)
        val modifier = androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f)
        composer.startReplaceGroup(1809364888)
        // Both inputs are always checked so the composer records them
        val invalid = composer.changedInstance(clipboard) or composer.changed(myProxyDto)
        var copyProxyAction = composer.rememberedValue()
        // A new ClipboardCopyAction is made only when the clipboard or the proxy changed, or the
        // stored slot still holds Composer.Companion.Empty. Otherwise the stored action is reused, so the click
        // handler keeps one instance across passes.
        if (invalid || copyProxyAction === Composer.Companion.Empty) {
            copyProxyAction = ClipboardCopyAction(clipboard, myProxyDto, copiedId)
            composer.updateRememberedValue(copyProxyAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = copyProxyAction as () -> Unit
        composer.p(false)
        // The whole card is the click target; a click runs ClipboardCopyAction for this proxy.
        a3_2.c(modifier.clickable(onClick = onClick), shape, cardColors, null, null, f_2.b(1478357335, ProxyCardContent(myProxyDto, copiedId), composer), composer, 196608, 24)
        composer.p(false)
    }
}
