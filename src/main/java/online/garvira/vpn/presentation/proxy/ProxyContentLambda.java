package online.garvira.vpn.presentation.proxy;

import androidx.lifecycle.ViewModel;

import androidx.navigation.NavController;

import online.garvira.vpn.presentation.profile.ProfileViewModel;
import online.garvira.vpn.presentation.referral.ReferralScreenKt;
import online.garvira.vpn.presentation.servers.ServersScreenKt;
import online.garvira.vpn.presentation.servers.ServersViewModel;
import online.garvira.vpn.presentation.shop.ShopScreenKt;
import online.garvira.vpn.presentation.shop.ShopViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Two-argument composable callback; kind selects which screen is rendered with its view model.
public final class ProxyContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final ViewModel viewModel;
    public final int titleRes;
    public final int messageRes;

    /**
     * The kind argument comes last here, unlike the other callbacks in these files.
     */
    public ProxyContentLambda(Object content, ViewModel viewModel, int titleRes, int messageRes, int kind) {
        this.kind = kind;
        this.content = content;
        this.viewModel = viewModel;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The types of content and viewModel depend on kind: kinds 0 and 3 expect an NavController
        // controller, kinds 1 and 2 expect a Function0 callback, and each kind casts viewModel to its
        // own screen's type.
        switch (this.kind) {
            case 0:
                NavController proxyController = (NavController) this.content;
                return ProxyScreenKt.renderProxyScreen(proxyController, (ProxyViewModel) this.viewModel, this.titleRes, this.messageRes, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                Function0 referralCallback = (Function0) this.content;
                return ReferralScreenKt.recomposeReferralScreen(referralCallback, (ProfileViewModel) this.viewModel, this.titleRes, this.messageRes, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                Function0 serversCallback = (Function0) this.content;
                return ServersScreenKt.renderServersScreen(serversCallback, (ServersViewModel) this.viewModel, this.titleRes, this.messageRes, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Every kind other than 0, 1 or 2 renders the shop screen.
            default:
                NavController shopController = (NavController) this.content;
                return ShopScreenKt.renderShopScreen(shopController, (ShopViewModel) this.viewModel, this.titleRes, this.messageRes, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
