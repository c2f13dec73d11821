/*
 * Holds nothing but a variant and forwards the builder it receives to one of four NavigationKt
 * option functions. It returns that function's result unchanged.
 */
package online.garvira.vpn.presentation.common;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Stateless option lambdas; variants 0, 3 and the default take an PopUpToBuilder builder, variants 1 and 2
 * take a NavOptionsBuilder.
 */
public final class NavHostRouteLambda implements Function1 {
    public final int variant;

    public NavHostRouteLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object builder) {
        // A builder of the wrong type for the variant fails with a ClassCastException at the cast,
        // before NavigationKt is reached.
        switch (this.variant) {
            case 0:
                return NavigationKt.keepTabState((PopUpToBuilder) builder);
            case 1:
                return NavigationKt.signInOptions((NavOptionsBuilder) builder);
            case 2:
                return NavigationKt.signOutOptions((NavOptionsBuilder) builder);
            case 3:
                return NavigationKt.inclusive((PopUpToBuilder) builder);
            // Variant 0 and any value outside 0 to 3 both call keepTabState, so a PopUpToBuilder
            // must be passed.
            default:
                return NavigationKt.keepTabState((PopUpToBuilder) builder);
        }
    }
}
