package online.garvira.vpn.presentation.common;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

/**
 * No-argument navigation callbacks that all share one controller; variant chooses the destination
 * action.
 */
public final class NavHostThunk implements Function0 {
    public final int variant;
    public final NavHostController navController;

    public NavHostThunk(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The mapping is positional: the numbers 1 to 6 go to the nested classes numbered 10 to
        // 15, and 15 to 17 go to 2, 2 and 3. Callers and this switch must agree on it.
        switch (this.variant) {
            case 0:
                return NavigationKt$CyberCompassNavHost$2$1$1$1.onNavigate(this.navController);
            case 1:
                return NavigationKt$CyberCompassNavHost$2$1$1$10.onNavigate(this.navController);
            case 2:
                return NavigationKt$CyberCompassNavHost$2$1$1$11.onNavigate(this.navController);
            case 3:
                return NavigationKt$CyberCompassNavHost$2$1$1$12.onNavigate(this.navController);
            case 4:
                return NavigationKt$CyberCompassNavHost$2$1$1$13.onNavigate(this.navController);
            case 5:
                return NavigationKt$CyberCompassNavHost$2$1$1$14.onNavigate(this.navController);
            case 6:
                return NavigationKt$CyberCompassNavHost$2$1$1$15.onNavigate(this.navController);
            // Variants 7 to 14 all go to class 16, covering back navigation and the home, shop,
            // eSIM, tools, settings, support and profile entries.
            case 7:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onNavigateBack(this.navController);
            case 8:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenHome(this.navController);
            case 9:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenShop(this.navController);
            case 10:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenEsim(this.navController);
            case 11:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenTools(this.navController);
            case 12:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenSettings(this.navController);
            case 13:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenSupport(this.navController);
            case 14:
                return NavigationKt$CyberCompassNavHost$2$1$1$16.onOpenProfile(this.navController);
            case 15:
                return NavigationKt$CyberCompassNavHost$2$1$1$2.onNavigate(this.navController);
            case 16:
                return NavigationKt$CyberCompassNavHost$2$1$1$2.onNavigateBack(this.navController);
            case 17:
                return NavigationKt$CyberCompassNavHost$2$1$1$3.onNavigate(this.navController);
            // Any variant from 18 upward opens the action of class 9.
            default:
                return NavigationKt$CyberCompassNavHost$2$1$1$9.onNavigate(this.navController);
        }
    }
}
