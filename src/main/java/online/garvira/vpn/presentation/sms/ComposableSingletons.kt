/*
 * Keeps five composable lambdas, each built once through y0.a_2 with its own fixed integer key and
 * a false flag, and stored in a var for reuse. Each lambda tests its changed bitmask and may skip
 * to the end of its group. Otherwise it calls a5_2.b with a label from S, or k1_2.b with the copy
 * icon. The three typed with RowScope fit button content slots.
 */
package online.garvira.vpn.presentation.sms

import q0.p
import q0.*
import kotlin.Function2
import kotlin.Function3
import n0.a5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.redOffline
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy

/**
 * Cached composable lambda instances used by the SMS screen.
 */
internal object ComposableSingletonsSmsScreenKt {

    // TextButton content: OK label in the accent color
    var lambda_1: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        1301021232,
        fun(scope: RowScope, composer: Composer, changed: Int) {
            // The skip is considered only when bit 4 of changed is set and bit 0 is clear. For
            // example, changed = 16 gives 16 and 0x11 = 16 and passes, while 17 gives 17 and
            // fails, so the label is emitted again.
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                // Returning right after skipToGroupEnd keeps the previously emitted content
                // instead of emitting a second copy.
                return
            }
            // Calls that pass an explicit color, as here, end with 131066, while those that leave
            // the color at 0L end with 131070. The two masks differ only in bit 2.
            a5_2.b(
                S.ok, null, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
        },
        false
    )

    // Error text in red
    var lambda_2: Function2<Composer, Int, Unit> = y0.a_2(
        -822873463,
        fun(composer: Composer, changed: Int) {
            // Lambdas without RowScope test mask 3 instead: changed = 2 passes, while 3 or 0
            // fails.
            if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return
            }
            a5_2.b(
                S.error, null, redOffline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
        },
        false
    )

    // Icon tinted with the accent color
    var lambda_3: Function2<Composer, Int, Unit> = y0.a_2(
        -532695070,
        fun(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return
            }
            k1_2.b(Icons.Filled.ContentCopy, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    // Button content: new number label
    var lambda_4: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        1533163283,
        fun(scope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return
            }
            // Same arguments as the OK label except that the color stays 0L, hence the 131070
            // mask.
            a5_2.b(
                S.newNumber, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        },
        false
    )

    // OutlinedButton content: cancel and refund label
    var lambda_5: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        1195037864,
        fun(scope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return
            }
            a5_2.b(
                S.cancelAndRefund, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        },
        false
    )
}
