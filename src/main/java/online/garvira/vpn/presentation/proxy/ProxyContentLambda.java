package online.garvira.vpn.presentation.proxy;

import androidx.lifecycle.ViewModel;

import f4.s_2;

import online.garvira.vpn.presentation.profile.ProfileViewModel;
import online.garvira.vpn.presentation.referral.ReferralScreenKt;
import online.garvira.vpn.presentation.servers.ServersScreenKt;
import online.garvira.vpn.presentation.servers.ServersViewModel;
import online.garvira.vpn.presentation.shop.ShopScreenKt;
import online.garvira.vpn.presentation.shop.ShopViewModel;

import q0.m_2;

// Two-argument composable callback; kind selects which screen is rendered with its view model.
public final class ProxyContentLambda implements k6.e_2 {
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
        // The types of content and viewModel depend on kind: kinds 0 and 3 expect an s_2
        // controller, kinds 1 and 2 expect a k6.a_2 callback, and each kind casts viewModel to its
        // own screen's type.
        switch (this.kind) {
            case 0:
                s_2 proxyController = (s_2) this.content;
                return ProxyScreenKt.renderProxyScreen(proxyController, (ProxyViewModel) this.viewModel, this.titleRes, this.messageRes, (m_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                k6.a_2 referralCallback = (k6.a_2) this.content;
                return ReferralScreenKt.recomposeReferralScreen(referralCallback, (ProfileViewModel) this.viewModel, this.titleRes, this.messageRes, (m_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                k6.a_2 serversCallback = (k6.a_2) this.content;
                return ServersScreenKt.renderServersScreen(serversCallback, (ServersViewModel) this.viewModel, this.titleRes, this.messageRes, (m_2) composerArg, ((Integer) changedArg).intValue());
            // Every kind other than 0, 1 or 2 renders the shop screen.
            default:
                s_2 shopController = (s_2) this.content;
                return ShopScreenKt.renderShopScreen(shopController, (ShopViewModel) this.viewModel, this.titleRes, this.messageRes, (m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
