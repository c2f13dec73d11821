/*
 * A click handler that puts a proxy's connection string on the clipboard, or empty text when it is
 * null. It then stores the proxy id in copiedProxyIdDelegate, so anything reading that state can
 * tell which proxy was copied last.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import online.garvira.vpn.data.model.MyProxyDto

internal class CopyProxyAction(
    private val clipboard: ClipboardManager,
    private val proxy: MyProxyDto,
    private val copiedProxyIdDelegate: MutableState<Int?>
) : Function0<Unit> {
    override fun invoke() {
        clipboard.setText(AnnotatedString(proxy.connection ?: ""))
        copiedProxyIdDelegate.value = proxy.id
    }
}
