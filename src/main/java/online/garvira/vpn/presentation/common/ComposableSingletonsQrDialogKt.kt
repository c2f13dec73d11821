/*
 * Two lambdas are each wrapped once by y0.a_2 with a fixed key. The first takes only a composer
 * and emits nothing. The second runs in a RowScope and passes S.close with textDim to a5_2.b.
 */
package online.garvira.vpn.presentation.common

import q0.p
import q0.*
import kotlin.Function2
import kotlin.Function3
import n0.a5_2
import online.garvira.vpn.data.local.S
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

object ComposableSingletonsQrDialogKt {

    /**
     * Empty content: it emits nothing and only calls skipToGroupEnd() when changed and 3 is 2 and x() allows
     * skipping.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = y0.a_2(2007345502, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
            }
        }
    }, false)

    /**
     * When changed is 0x10, masking by 0x11 gives 16, so it may skip; when it is 0x11 the result
     * is 17 and a5_2.b is called.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = y0.a_2(1150696413, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
        } else {
            a5_2.b(
                S.close, null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066
            )
        }
    }, false)
}
