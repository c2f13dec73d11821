package online.garvira.vpn.presentation.tools

import q0.p
import q0.*
import kotlin.Function2
import n0.k1_2
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import kotlin.Unit
import y0.a_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Composable singleton lambdas for SpeedTestScreen.
 */
object ComposableSingletonsSpeedTestScreenKt {

    // region Lambdas
    /**
     * Icon tinted with the primary text colour.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = a_2(
        1387020603,
        object : Function2<Any?, Any?, Any?> {
            // Casts the untyped arguments and forwards them to the typed overload, returning
            // Unit.
            override fun invoke(composer: Any?, changed: Any?): Any? {
                invoke(composer as Composer, (changed as Number).toInt())
                return Unit
            }

            // Skips recomposition when the changed bits equal 2 and the composer permits it.
            fun invoke(composer: Composer, changed: Int) {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 3) == 2) {
                    if (composer.x()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The same textPrimary icon call as the other tool screens, with masks 48 and 4.
                k1_2.b(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    null,
                    null,
                    textPrimary,
                    composer,
                    48,
                    4
                )
            }
        },
        false
    )
    // endregion
}
