/*
 * Navigation-builder lambda bound to one NavHostController. It hands the builder it receives,
 * together with the controller, to NavigationKt's tab-options or graph-building function, chosen
 * by variant. It returns that function's result as is.
 */
package online.garvira.vpn.presentation.common;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import kotlin.jvm.functions.Function1;

public final class NavHostGraphLambda implements Function1 {
    public final int variant;
    /**
     * The controller passed to every NavigationKt call; it is final, so it stays the same for the
     * lambda's lifetime.
     */
    public final NavHostController navController;

    public NavHostGraphLambda(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object argument) {
        // Variants 0 and 2 expect a NavOptionsBuilder argument, variant 1 an NavGraphBuilder; passing the wrong type fails
        // on the cast.
        switch (this.variant) {
            case 0:
                return NavigationKt.tabOptions(this.navController, (NavOptionsBuilder) argument);
            case 1:
                return NavigationKt.buildGraph(this.navController, (NavGraphBuilder) argument);
            // Any variant besides 0 and 1, such as 2, behaves exactly like variant 0.
            default:
                return NavigationKt.tabOptions(this.navController, (NavOptionsBuilder) argument);
        }
    }
}
