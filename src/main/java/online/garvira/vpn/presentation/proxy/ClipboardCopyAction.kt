package online.garvira.vpn.presentation.proxy

import b2.h_2
import b2.q1_2
import j2.f_2
import online.garvira.vpn.data.model.MyProxyDto
import q0.v0_2

internal class ClipboardCopyAction(
    private val clipboard: q1_2,
    private val proxy: MyProxyDto,
    private val copiedIdDelegate: v0_2
) : () -> Unit {

    override operator fun invoke() {
        val connection = proxy.connection
        // A null connection copies an empty string, and the copied id is still recorded.
        val annString = f_2(connection ?: "", null, 6)
        (clipboard as h_2).a(annString)
        setCopiedId(copiedIdDelegate, proxy.id)
    }
}
