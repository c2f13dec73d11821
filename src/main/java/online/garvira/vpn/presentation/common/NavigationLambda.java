/*
 * Restart lambda that recalls one of two composables with its stored target and returns Unit.
 * Before each call, the saved changed flags get their lowest bit set and are normalised.
 */
package online.garvira.vpn.presentation.common;

import online.garvira.vpn.domain.model.VpnKey;
import online.garvira.vpn.presentation.home.HomeScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared restart lambda whose target type depends on variant: a String title (SectionTitle) for 0
 * and 1, a VpnKey (KeyInfoCard) otherwise.
 */
public final class NavigationLambda implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    public final int changed;
    /**
     * Holds a String for variants 0 and 1 and a VpnKey otherwise; it is typed as Object so that
     * one field serves both.
     */
    public final Object target;

    public NavigationLambda(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.variant) {
            case 0:
            case 1:
                // Variants 0 and 1 are identical. SectionTitle gets null for the modifier and 2 as
                // its defaults argument, whose bit marks the modifier as defaulted.
                ComponentsKt.SectionTitle((String) this.target, null, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 2);
                return Unit.INSTANCE;
            default:
                // The default branch casts target to VpnKey, so a String target with a variant of
                // 2 or more fails at the cast.
                HomeScreenKt.KeyInfoCard((VpnKey) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
