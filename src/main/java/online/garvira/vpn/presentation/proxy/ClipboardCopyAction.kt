/*
 * Copies a proxy's connection string to the clipboard when invoked. It then stores that proxy's id
 * in the shared copied-id state through setCopiedId.
 */
package online.garvira.vpn.presentation.proxy

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import online.garvira.vpn.data.model.MyProxyDto
import androidx.compose.runtime.MutableState

internal class ClipboardCopyAction(
    private val clipboard: ClipboardManager,
    private val proxy: MyProxyDto,
    private val copiedIdDelegate: MutableState<Int>
) : () -> Unit {

    override operator fun invoke() {
        val connection = proxy.connection
        // A null connection becomes empty text, so the clipboard is still overwritten.
        val text = AnnotatedString(connection ?: "")
        clipboard.setText(text)
        setCopiedId(copiedIdDelegate, proxy.id)
    }
}
