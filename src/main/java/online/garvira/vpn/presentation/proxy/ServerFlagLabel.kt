/*
 * Composable that passes a5_2.b a single label made of S.flagForTag(tag) followed by the tag
 * itself. A null tag becomes an empty string in both places.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.a5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyServerDto
import androidx.compose.runtime.Composer

internal class ServerFlagLabel(private val server: ProxyServerDto) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Nothing is remembered here, so this skip check is the only early exit before the text
        // call.
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        a5_2.b(
            "${S.flagForTag(server.tag ?: "")} ${server.tag ?: ""}",
            null, 0L, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 131070
        )
    }
}
