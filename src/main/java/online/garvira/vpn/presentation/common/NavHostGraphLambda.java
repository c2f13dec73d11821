package online.garvira.vpn.presentation.common;

import f4.e0_2;
import f4.g0_2;
import f4.k0_2;

/**
 * Single-argument lambda for the nav host; variant picks between the two navOptions builders and
 * the graph builder.
 */
public final class NavHostGraphLambda implements k6.c_2 {
    public final int variant;
    public final g0_2 navController;

    public NavHostGraphLambda(g0_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object argument) {
        // Variants 0 and 2 expect a k0_2 argument, variant 1 an e0_2; passing the wrong type fails
        // on the cast.
        switch (this.variant) {
            case 0:
                return NavigationKt$CyberCompassNavHost$1$1.navOptions(this.navController, (k0_2) argument);
            case 1:
                return NavigationKt$CyberCompassNavHost$2.buildGraph(this.navController, (e0_2) argument);
            default:
                return NavigationKt$CyberCompassNavHost$2$1$1$2.navOptions(this.navController, (k0_2) argument);
        }
    }
}
