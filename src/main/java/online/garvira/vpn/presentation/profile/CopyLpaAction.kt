/*
 * Copies the stored eSIM's qr_lpa text to the system clipboard as a plain-text clip labelled
 * "LPA", replacing the current primary clip. The LPA value is read at the moment the action is
 * invoked.
 */
package online.garvira.vpn.presentation.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import online.garvira.vpn.data.model.EsimDto

internal class CopyLpaAction(
    private val esim: EsimDto,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val lpaCode = esim.qr_lpa
        val copyItem = ClipData.newPlainText("LPA", lpaCode)

        // clipboard copy
        val clip = copyItem
        val ctx = context

        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
    }
}
