/*
 * Holds three shared composable lambdas, each created once through a_2 and kept as a val of a
 * singleton object. The first passes the ArrowBack icon with textPrimary to k1_2.b. The second
 * passes S.searchApps with textDim to a5_2.b, along with the bodySmall style of the Typography
 * that consume returns for g5_2.a. The third passes the Search icon with textDim and a modifier
 * from c_2.i to k1_2.b. The file-level opt-in covers the Composer.consume call, which the Compose
 * runtime marks as internal API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.settings

import q0.p
import q0.*
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search

internal object ComposableSingletonsSplitTunnelScreenKt {

    // Each lambda skips its content when the composer reports that nothing changed.
    internal val lambda_1: (Composer, Int) -> Any? = a_2(-313424478, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            k1_2.b(
                Icons.AutoMirrored.Filled.ArrowBack,
                null,
                null,
                textPrimary,
                composer,
                0x30,
                0x4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * The style is read again each time the content runs, so it follows whatever Typography
     * consume returns for g5_2.a at that point in composition.
     */
    internal val lambda_2: (Composer, Int) -> Any? = a_2(-1764229926, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            // Unlike the others, this call also supplies its fourteenth argument, a style read
            // from the composer. Because of that, the final mask 0xFFFA leaves bit 0x10000 clear.
            a5_2.b(
                S.searchApps,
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
                ((composer as Composer).consume(g5_2.a) as Typography).bodySmall,
                composer,
                0,
                0,
                0xFFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    internal val lambda_3: (Composer, Int) -> Any? = a_2(490062265, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            // Unlike the ArrowBack calls, this one supplies a third argument,
            // c_2.i(Modifier.Companion, 0x12). With it, the trailing value drops from 0x4 to 0,
            // and the flag argument grows from 0x30 to 0x1B0.
            k1_2.b(
                Icons.Filled.Search,
                null,
                c_2.i(Modifier.Companion, 0x12),
                textDim,
                composer,
                0x1B0,
                0
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)
}
