package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ClipboardManager
import n0.a3_2
import n0.x
import online.garvira.vpn.data.model.ProxyDetailDto
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.greenOnline
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import y0.f_2
import androidx.compose.material3.ButtonDefaults

/**
 * Button content for copying the connection; the click handler captures clipboard, proxy and
 * copied.
 */
internal class CopyConnectionLambda(
    private val clipboard: ClipboardManager,
    private val proxy: ProxyDetailDto,
    private val copied: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // x() is consulted only when the low two bits of changed equal 2; if it returns true, skipToGroupEnd()
        // runs and nothing else is emitted.
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-501101657)
        // Kotlin's Boolean or does not short-circuit, so changedInstance and changed are both called on every pass.
        val changedInstance = composer.changedInstance(clipboard) or composer.changed(proxy)
        val clipboard = this.clipboard
        val proxy = this.proxy
        val copied = this.copied
        var next = composer.rememberedValue()
        // A new ProxyPlanSupplier with selector 3 is built only when clipboard or proxy changed,
        // or the slot holds Composer.Companion.Empty.
        if (changedInstance || next == Composer.Companion.Empty) {
            next = ProxyPlanSupplier(clipboard, proxy, copied, 3)
            composer.updateRememberedValue(next)
        }
        val onClick = next as () -> Unit
        composer.p(false)
        ButtonDefaults.ContentPadding
        // Button turns green once the connection has been copied
        a3_2.b(
            onClick, null, false, null,
            x.a(if (isCopied(copied)) greenOnline else accentIndigo, 0L, composer, 14),
            null, null, null,
            f_2.b(-98279471, CopyConnectionContent(copied), composer),
            composer, 805306368, 494
        )
    }

    companion object {
        @JvmStatic
        fun entryPoint(clipboard: ClipboardManager, proxy: ProxyDetailDto, copied: MutableState<Boolean>) {
            copyConnection(clipboard, proxy, copied)
        }

        // Puts the connection string on the clipboard and marks it as copied
        private fun copyConnection(clipboard: ClipboardManager, proxy: ProxyDetailDto, copied: MutableState<Boolean>) {
            // A null connection falls back to an empty string, so the call always gets text.
            val text = AnnotatedString(proxy.connection ?: "")
            clipboard.setText(text)
            // copied is set only after the clipboard call returns.
            setCopied(copied, true)
        }
    }
}
