/*
 * Holds eleven shared composable lambdas, each created once through a_2 with its own integer and
 * kept as a val of a singleton object, so every read returns the same instance. One passes the
 * ArrowBack icon to k1_2.b. The other ten pass an entry of S, such as S.setPin, S.save or
 * S.cancel, to a5_2.b; five of these also pass textDim or textPrimary third. Five lambdas take a
 * RowScope receiver and test change bits with mask 0x11; the other six use mask 0x3. No lambda
 * keeps state, so the fields can be read in any order.
 */
package online.garvira.vpn.presentation.settings

import q0.p
import q0.*
import n0.a5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Shared lambdas for the security screen. The button lambdas take an extra RowScope receiver, which
 * they leave unused.
 */
internal object ComposableSingletonsSecuritySettingsScreenKt {

    // Each lambda skips its content when the composer reports that nothing changed.
    internal val lambda_1: (Composer, Int) -> Any? = a_2(1482513792, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            // The body matches the ArrowBack lambda in the language screen's object; only the
            // integer passed to a_2 differs.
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
     * The mask here is 0x11 rather than 0x3. Skipping needs bit 0x10 set and bit 0x1 clear, with
     * other bits ignored: i = 0x10 or 0x12 can skip when x() is true, while i = 0x11 or 0x00
     * always calls a5_2.b.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Any? = a_2(884733592, { button: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) != 0x10 || !(composer as Composer).x()) {
            // Across this object, each call with 0L as its third argument ends with 0x1FFFE, and
            // each call with a color there ends with 0x1FFFA, which also clears bit 0x4. Changing
            // the third argument without changing this mask breaks that pairing.
            a5_2.b(
                S.removePin,
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Same shape as lambda_2, with S.save as the first argument.
     */
    internal val lambda_3: (RowScope, Composer, Int) -> Any? = a_2(1205451052, { button: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) != 0x10 || !(composer as Composer).x()) {
            a5_2.b(
                S.save,
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Passes textDim third, so it ends with 0x1FFFA. lambda_9 repeats this body with a different
     * a_2 integer.
     */
    internal val lambda_4: (RowScope, Composer, Int) -> Any? = a_2(-2083500163, { button: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) != 0x10 || !(composer as Composer).x()) {
            a5_2.b(
                S.cancel,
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
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * This lambda goes back to the two-argument form with mask 0x3. For example, i = 6 gives 6 and
     * 3 = 2, so it may skip, while i = 1 gives 1 and always runs. The textPrimary color goes with
     * the 0x1FFFA mask.
     */
    internal val lambda_5: (Composer, Int) -> Any? = a_2(-482699368, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            a5_2.b(
                S.setPin,
                null,
                textPrimary,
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
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Same as lambda_7 except for S.newPin in place of S.repeatPin and the a_2 integer. Neither
     * passes a color, so both end with 0x1FFFE.
     */
    internal val lambda_6: (Composer, Int) -> Any? = a_2(-355821785, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            a5_2.b(
                S.newPin,
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Passes S.repeatPin with no color; otherwise identical to lambda_6.
     */
    internal val lambda_7: (Composer, Int) -> Any? = a_2(-386267376, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            a5_2.b(
                S.repeatPin,
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * The body matches lambda_2 exactly; only the a_2 integer differs, so the two fields hold
     * separate instances.
     */
    internal val lambda_8: (RowScope, Composer, Int) -> Any? = a_2(-1044375901, { button: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) != 0x10 || !(composer as Composer).x()) {
            a5_2.b(
                S.removePin,
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * The body matches lambda_4, S.cancel with textDim; only the a_2 integer differs.
     */
    internal val lambda_9: (RowScope, Composer, Int) -> Any? = a_2(-630563660, { button: RowScope, composer: Composer, i: Int ->
        if ((i and 0x11) != 0x10 || !(composer as Composer).x()) {
            a5_2.b(
                S.cancel,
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
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Unlike the S.removePin lambdas, this one has no RowScope receiver. It passes S.removePinQ
     * with textPrimary, hence 0x1FFFA.
     */
    internal val lambda_10: (Composer, Int) -> Any? = a_2(140708367, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            a5_2.b(
                S.removePinQ,
                null,
                textPrimary,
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
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * Like lambda_4, it passes textDim third and so ends with 0x1FFFA; its first argument is
     * S.lockWillDisable.
     */
    internal val lambda_11: (Composer, Int) -> Any? = a_2(-721595794, { composer: Composer, i: Int ->
        if ((i and 0x3) != 2 || !(composer as Composer).x()) {
            a5_2.b(
                S.lockWillDisable,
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
                null,
                composer,
                0,
                0,
                0x1FFFA
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)
}
