/*
 * Composable that passes a5_2.b the value of proxy.connection, or an empty string when it is null.
 * It also passes accentIndigo and the bodySmall style of the Typography read from the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.Modifier
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import online.garvira.vpn.data.model.ProxyDetailDto
import online.garvira.vpn.presentation.common.accentIndigo
import androidx.compose.runtime.Composer

internal class ProxyConnectionTextLambda(private val proxy: ProxyDetailDto) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        // The style comes from composer.consume(g5_2.a) cast to Typography, so whatever g5_2.a
        // supplies must be a Typography or the cast throws. The modifier is built by b_2.h with
        // 10f.
        a5_2.b(
            proxy.connection ?: "",
            androidx.compose.foundation.layout.b_2.h(Modifier.Companion, 10f),
            accentIndigo, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0,
            ((composer as Composer).consume(g5_2.a) as Typography).bodySmall,
            composer, 48, 0, 65528
        )
    }
}
