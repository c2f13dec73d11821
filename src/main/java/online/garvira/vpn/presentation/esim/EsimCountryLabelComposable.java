/*
 * Stateless composable lambda, shared through INSTANCE. It passes the string from
 * S.INSTANCE.getSearchCountry() and the colour from ThemeKt.getTextDim() to a5_2.b. It fills the
 * other arguments with zero, null or false and ends with the fixed mask 131066.
 */
package online.garvira.vpn.presentation.esim;

import kotlin.jvm.functions.Function2;

import n0.a5_2;

import online.garvira.vpn.data.local.S;
import online.garvira.vpn.presentation.common.ThemeKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

final class EsimCountryLabelComposable implements Function2 {

    public static final EsimCountryLabelComposable INSTANCE = new EsimCountryLabelComposable();

    public EsimCountryLabelComposable() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The generic entry unboxes the changed flags, delegates to the typed invoke and then
        // returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // When the skip test fails, the call runs in full, so a forced recomposition always
        // redraws the label.
        a5_2.b(S.INSTANCE.getSearchCountry(), null, ThemeKt.getTextDim(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
    }
}
