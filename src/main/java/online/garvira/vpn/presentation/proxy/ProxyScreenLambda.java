package online.garvira.vpn.presentation.proxy;

import app.animation.y_2;

import b2.q1_2;

import k6.c_2;

import q0.g2_2;
import q0.v0_2;

// Captures the proxy screen state and builds its list content.
public final class ProxyScreenLambda implements c_2 {
    public final g2_2 navState;
    public final ProxyViewModel viewModel;
    public final v0_2 onBack;
    public final q1_2 snackbarState;
    public final v0_2 listState;

    /**
     * navState is taken as v0_2 but stored as g2_2, and snackbarState is taken as v0_2 while the
     * field is q1_2, so the arguments must be compatible with both types.
     */
    public ProxyScreenLambda(v0_2 navState, ProxyViewModel viewModel, v0_2 onBack, q1_2 snackbarState, v0_2 listState) {
        this.navState = navState;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.snackbarState = snackbarState;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object listScope) {
        return ProxyScreenKt.populateProxyList(this.navState, this.viewModel, this.onBack, this.snackbarState, this.listState, (y_2) listScope);
    }
}
