package online.garvira.vpn.presentation.proxy;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ProxyStateSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public ProxyStateSupplier(MutableState state, int kind) {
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
