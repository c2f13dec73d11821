package online.garvira.vpn.presentation.esim;

import kotlin.jvm.functions.Function2;

import online.garvira.vpn.domain.model.EsimPlan;
import online.garvira.vpn.domain.model.Tariff;
import online.garvira.vpn.presentation.home.HomeScreenKt;
import online.garvira.vpn.presentation.shop.ShopScreenKt;
import online.garvira.vpn.presentation.tools.PasswordGeneratorScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One restart lambda for four card composables; variant decides both the target type and the
 * action type.
 */
public final class EsimContentLambda implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    public final boolean selected;
    public final Object target;
    public final Function action;
    public final int changed;

    public EsimContentLambda(Object target, boolean selected, Function action, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.selected = selected;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Variants 0 to 2 cast action to a no-argument Function0, while the default casts it to a
        // one-argument Function1, so the action must match.
        switch (this.variant) {
            case 0:
                return EsimScreenKt.invokeEsimPlanCard((EsimPlan) this.target, this.selected, (Function0) this.action, this.changed, (Composer) composer, (Integer) force);
            case 1:
                // Here target is a String server name, not a model object.
                return HomeScreenKt.serverCardAt((String) this.target, this.selected, (Function0) this.action, this.changed, (Composer) composer, (Integer) force);
            case 2:
                return ShopScreenKt.renderTariffCard((Tariff) this.target, this.selected, (Function0) this.action, this.changed, (Composer) composer, (Integer) force);
            default:
                return PasswordGeneratorScreenKt.invokeToggleRow((String) this.target, this.selected, (Function1) this.action, this.changed, (Composer) composer, (Integer) force);
        }
    }
}
