/*
 * Holds one shared composable lambda, created once through a_2 with its own integer and kept in a
 * singleton field. When run, it passes the ArrowBack icon and the textPrimary color to k1_2.b with
 * the given composer; when the change bits and x() allow skipping, it calls skipToGroupEnd
 * instead.
 */
package online.garvira.vpn.presentation.settings

import q0.p
import q0.*
import n0.k1_2
import online.garvira.vpn.presentation.common.textPrimary
import y0.a_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer

internal object ComposableSingletonsLanguageScreenKt {

    // Each lambda skips its content when the composer reports that nothing changed.
    internal val lambda_1: (Composer, Int) -> Any? = a_2(-1306793106, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            // Both null arguments come before the color; the trailing 0x4 appears in every
            // ArrowBack call shown.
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
}
