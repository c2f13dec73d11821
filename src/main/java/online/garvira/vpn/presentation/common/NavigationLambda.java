package online.garvira.vpn.presentation.common;

import online.garvira.vpn.domain.model.VpnKey;
import online.garvira.vpn.presentation.home.HomeScreenKt;
import online.garvira.vpn.presentation.shop.ShopScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Shared restart lambda whose target type depends on variant: a String route for 0, a String
 * tariff for 1, a VpnKey otherwise.
 */
public final class NavigationLambda implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    public final int changed;
    public final Object target;

    public NavigationLambda(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The cast of target must match the variant, or invoke throws ClassCastException at
        // restart time.
        switch (this.variant) {
            case 0:
                return NavigationKt.invokePlaceholderScreen((String) this.target, this.changed, (Composer) composer, (Integer) force);
            case 1:
                return ShopScreenKt.renderTariffChip((String) this.target, this.changed, (Composer) composer, (Integer) force);
            default:
                return HomeScreenKt.keyInfoCardAt((VpnKey) this.target, this.changed, (Composer) composer, (Integer) force);
        }
    }
}
