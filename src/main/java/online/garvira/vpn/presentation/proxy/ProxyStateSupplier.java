package online.garvira.vpn.presentation.proxy;

import q0.v0_2;

public final class ProxyStateSupplier implements k6.a_2 {
    public final int kind;
    public final v0_2 state;

    public ProxyStateSupplier(v0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 dismisses the generic dialog.
        switch (this.kind) {
            case 0:
                return ProxyScreenKt$ProxyScreen$4$2.onPlanDialogDismiss(this.state);
            default:
                return ProxyScreenKt.dismissDialog(this.state);
        }
    }
}
