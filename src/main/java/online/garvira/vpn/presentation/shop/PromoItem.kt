/*
 * Wraps the promo card as a full-width list item: a card with 16 dp rounded corners, colors from
 * w_2.b at 0.1f, and a 1-width border from w_2.b at 0.3f of the same color. Its content is a
 * PromoCardContent built with this item's context and state, wrapped by y0.f_2.b and drawn by
 * a3_2.c.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import androidx.compose.foundation.lazy.LazyItemScope

import android.content.Context

import androidx.compose.ui.Modifier

import j1.w_2

import n0.a3_2

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Composable-контент элемента списка с промо-карточкой.
 */
internal class PromoItem(
    private val context: Context,
    private val stateDelegate: State<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masked value 16 lets x() decide on skipping; any other value, e.g. changed = 0, composes
        // the card.
        if ((changed and 0x11) == 16) {
            composer as Composer
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Карточка на всю ширину с полупрозрачным фоном и рамкой, внутри PromoCardContent
        val modifier = androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f)
        val shape = RoundedCornerShape(16.dp)
        val colors = a3_2.i(w_2.b(0.1f, Color(4280468830L)), composer, 6)
        val border = a.a_2.b(1, w_2.b(0.3f, Color(4280468830L)))
        // A new PromoCardContent is constructed on each run of invoke and handed to y0.f_2.b with
        // a fixed key.
        val content = y0.f_2.b(336683382, PromoCardContent(context, stateDelegate), composer)

        a3_2.c(
            modifier,
            shape,
            colors,
            null,
            border,
            content,
            composer,
            221190,
            8,
        )
    }
}
