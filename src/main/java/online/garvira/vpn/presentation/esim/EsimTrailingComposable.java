/*
 * Stateless composable lambda, shared through INSTANCE. It hands the filled search icon from
 * Material Icons and ThemeKt's dim text colour to k1_2.b.
 */
package online.garvira.vpn.presentation.esim;

import kotlin.jvm.functions.Function2;


import n0.k1_2;

import online.garvira.vpn.presentation.common.ThemeKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;

final class EsimTrailingComposable implements Function2 {

    public static final EsimTrailingComposable INSTANCE = new EsimTrailingComposable();

    public EsimTrailingComposable() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags, delegates to the typed invoke and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed & 3) == 2) {
            // Skipping happens only when the composer also allows it, so a forced recomposition
            // still redraws the icon.
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        k1_2.b(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, ThemeKt.getTextDim(), composer, 48, 4);
    }
}
