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
        // The mapping is positional: 0 is sign-in's way home, 1 to 6 and 17 and up go back, 7 to 14
        // are Profile's entries, 15 and 16 Home's. Callers and this switch must agree on it.
        switch (this.variant) {
            case 0:
                return NavigationKt.navigateAfterSignIn(this.navController);
            case 1:
                return NavigationKt.navigateBack(this.navController);
            case 2:
                return NavigationKt.navigateBack(this.navController);
            case 3:
                return NavigationKt.navigateBack(this.navController);
            case 4:
                return NavigationKt.navigateBack(this.navController);
            case 5:
                return NavigationKt.navigateBack(this.navController);
            case 6:
                return NavigationKt.navigateBack(this.navController);
            // Variants 7 to 14 are Profile's entries: sign-out, security, split tunnel, password
            // generator, IP check, speed test, referral and language.
            case 7:
                return NavigationKt.navigateToSignIn(this.navController);
            case 8:
                return NavigationKt.openSecurity(this.navController);
            case 9:
                return NavigationKt.openSplitTunnel(this.navController);
            case 10:
                return NavigationKt.openPasswordGenerator(this.navController);
            case 11:
                return NavigationKt.openIpCheck(this.navController);
            case 12:
                return NavigationKt.openSpeedTest(this.navController);
            case 13:
                return NavigationKt.openReferral(this.navController);
            case 14:
                return NavigationKt.openLanguage(this.navController);
            case 15:
                return NavigationKt.openServers(this.navController);
            case 16:
                return NavigationKt.openShop(this.navController);
            case 17:
                return NavigationKt.navigateBack(this.navController);
            // Any variant from 18 upward goes back too.
            default:
                return NavigationKt.navigateBack(this.navController);
        }
    }
}
