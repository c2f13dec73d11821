package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.graphics.SolidColor
import n0.k1_2
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.textDim
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// Icons built here once, then reused
private var powerIcon: ImageVector? = null

/**
 * Composable power icon, tinted by the auto-connect state.
 */
internal class PowerIcon(private val autoConnectOn: MutableState<Boolean>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 != 0b10 || !(composer as Composer).x()) {
            // Material "Filled.PowerSettingsNew" icon, built once and cached
            val icon = powerIcon ?: run {
                val builder = p1.d_2("Filled.PowerSettingsNew")
                val defaultFillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = p1.f_2(0)
                // The stem is a 2x10 bar from (11, 3) to (13, 13), drawn as its own closed
                // subpath.
                path.j(13.0f, 3.0f)
                path.g(-2.0f)
                path.o(10.0f)
                path.g(2.0f)
                path.h(13.0f, 3.0f)
                path.c()
                // The open ring is a radius-7 inner arc and a radius-9 outer arc, joined at the
                // gap around the stem.
                path.j(17.83f, 5.17f)
                path.i(-1.42f, 1.42f)
                path.d(17.99f, 7.86f, 19.0f, 9.81f, 19.0f, 12.0f)
                path.e(0.0f, 3.87f, -3.13f, 7.0f, -7.0f, 7.0f)
                path.l(-7.0f, -3.13f, -7.0f, -7.0f)
                path.e(0.0f, -2.19f, 1.01f, -4.14f, 2.58f, -5.42f)
                path.h(6.17f, 5.17f)
                path.d(4.23f, 6.82f, 3.0f, 9.26f, 3.0f, 12.0f)
                path.e(0.0f, 4.97f, 4.03f, 9.0f, 9.0f, 9.0f)
                path.l(9.0f, -4.03f, 9.0f, -9.0f)
                path.e(0.0f, -2.74f, -1.23f, -5.18f, -3.17f, -6.83f)
                path.c()
                p1.d_2.a(builder, path.g, fill)
                builder.b().also { powerIcon = it }
            }

            // The tint is green while auto-connect is on and dim otherwise; it is read on every
            // recomposition.
            k1_2.b(
                icon, null, null,
                if (isAutoConnectOn(autoConnectOn)) greenOnline else textDim,
                composer,
                48, 4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
