package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import n0.a5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer

/**
 * Composable label naming the theme the toggle switches to.
 */
internal class ThemeModeText(private val isDarkTheme: Boolean) : (Composer, Int) -> Unit {

    /**
     * The low two bits of changed are the parameter-change state; 0b10 means unchanged, and if the
     * composer can skip, the whole call is skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When skipping, skipToGroupEnd() is called in place of emitting; the label only differs with
        // isDarkTheme, which is fixed per instance.
        if (changed and 0b11 != 0b10 || !(composer as Composer).x()) {
            a5_2.b(
                if (isDarkTheme) S.lightTheme else S.darkTheme,
                null,
                textPrimary,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer,
                0, 0, 131066
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
