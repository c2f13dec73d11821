package online.garvira.vpn.presentation.proxy;

import androidx.lifecycle.ViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import online.garvira.vpn.presentation.profile.ProfileViewModel;
import online.garvira.vpn.presentation.referral.ReferralScreenKt;
import online.garvira.vpn.presentation.servers.ServersScreenKt;
import online.garvira.vpn.presentation.servers.ServersViewModel;
import online.garvira.vpn.presentation.shop.ShopScreenKt;
import online.garvira.vpn.presentation.shop.ShopViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Two-argument composable callback; kind selects which screen is rendered with its view model.
public final class ProxyContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final ViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * The kind argument comes last here, unlike the other callbacks in these files.
     */
    public ProxyContentLambda(Object content, ViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.content = content;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each kind restarts its screen: changed is its changed flags, defaults its defaults.
        // The types of content and viewModel depend on kind: kinds 0 and 3 expect a NavController
        // (a NavHostController for 3), kinds 1 and 2 expect a Function0 callback, and each kind
        // casts viewModel to its own screen's type.
        switch (this.kind) {
            case 0:
                NavController proxyController = (NavController) this.content;
                ProxyScreenKt.ProxyScreen(proxyController, (ProxyViewModel) this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Function0 referralCallback = (Function0) this.content;
                ReferralScreenKt.ReferralScreen(referralCallback, (ProfileViewModel) this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Function0 serversCallback = (Function0) this.content;
                ServersScreenKt.ServersScreen(serversCallback, (ServersViewModel) this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 renders the shop screen.
            default:
                NavHostController shopController = (NavHostController) this.content;
                ShopScreenKt.ShopScreen(shopController, (ShopViewModel) this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
