/*
 * Holds three pieces of composable content as properties of one object, each built once when the
 * object initializes and shared by every caller. Each lambda takes a Composer and a changed bit
 * set, and may end its group early before emitting anything. Otherwise it makes a fixed series of
 * calls with constant arguments. Two of the lambdas take a RowScope parameter they ignore; the
 * third takes none.
 */
package online.garvira.vpn.presentation.home

import q0.p
import q0.*
import n0.a5_2
import n0.k1_2

import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.redOffline

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal object ComposableSingletonsHomeScreenKt {

    // "OK" label of a text button, in the accent colour.
    val okButtonContent = y0.a_2(-262955008, content@{ _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16) {
            // composer.x() is checked only when the changed bits equal 16 under mask 0x11. If it
            // also returns true, the group is skipped and no content is emitted.
            if (composer.x()) {
                composer.skipToGroupEnd()
                return@content
            }
        }
        a5_2.b(S.ok, null, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
    }, false)

    // "Error" title text in red.
    val errorTitleContent = y0.a_2(-1447668391, content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            // This is the same skip as above, but with mask 3 and value 2, because this lambda has
            // no RowScope parameter.
            if (composer.x()) {
                composer.skipToGroupEnd()
                return@content
            }
        }
        a5_2.b(S.error, null, redOffline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
    }, false)

    // Icon, spacing and "Go to shop" label of a button.
    val goToShopButtonContent = y0.a_2(1139833415, content@{ _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return@content
            }
        }
        val icon: ImageVector = Icons.Filled.ShoppingCart
        val base = Modifier.Companion
        k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(base, 18f), 0L, composer, 432, 8)
        z.c_2.a(androidx.compose.foundation.layout.c_2.m(base, 8f), composer)
        a5_2.b(S.goToShop, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }, false)
}
