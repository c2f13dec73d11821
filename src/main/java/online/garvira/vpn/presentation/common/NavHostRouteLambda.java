package online.garvira.vpn.presentation.common;

import f4.k0_2;
import f4.s0_2;

/**
 * Stateless option lambdas; variants 0, 3 and the default take an s0_2 builder, variants 1 and 2
 * take a k0_2.
 */
public final class NavHostRouteLambda implements k6.c_2 {
    public final int variant;

    public NavHostRouteLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object builder) {
        // Every value of 4 or above reaches the default branch, so new variants must be added
        // before it.
        switch (this.variant) {
            case 0:
                return NavigationKt$CyberCompassNavHost$1$1.popUpToOptions((s0_2) builder);
            case 1:
                return NavigationKt$CyberCompassNavHost$2$1$1$1.navOptions((k0_2) builder);
            case 2:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.navOptions((k0_2) builder);
            case 3:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.popUpToOptions((s0_2) builder);
            default:
                return NavigationKt$CyberCompassNavHost$2$1$1$2.popUpToOptions((s0_2) builder);
        }
    }
}
