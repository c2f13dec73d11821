package online.garvira.vpn.presentation.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves three restart lambdas of ComponentsKt's (text, modifier) pieces; variant 0
 * restarts the section title, 1 the error card, and any other value the success card.
 */
public final class ComponentsLambda implements Function2 {
    // Selects which composable of ComponentsKt is restarted
    public final int variant;
    public final String text;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    public ComponentsLambda(String text, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any variant other than 0 or 1 falls through to the success card, so an out-of-range value
        // never throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                ComponentsKt.SectionTitle(this.text, this.modifier, (Composer) composer, flags, this.defaults);
                break;
            case 1:
                ComponentsKt.ErrorCard(this.text, this.modifier, (Composer) composer, flags, this.defaults);
                break;
            default:
                ComponentsKt.SuccessCard(this.text, this.modifier, (Composer) composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
