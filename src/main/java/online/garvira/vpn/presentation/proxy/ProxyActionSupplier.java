package online.garvira.vpn.presentation.proxy;

import kotlin.jvm.functions.Function0;

// No-argument callback; kind selects the action run on the view model.
public final class ProxyActionSupplier implements Function0 {
    public final int kind;
    public final ProxyViewModel viewModel;

    public ProxyActionSupplier(ProxyViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 runs the retry action.
        switch (this.kind) {
            case 0:
                return ProxyScreenKt$ProxyScreen$2$3.onDetailDismiss(this.viewModel);
            case 1:
                return ProxyScreenKt$ProxyScreen$3$2.onErrorDismiss(this.viewModel);
            case 2:
                return ProxyScreenKt.onRefreshClick(this.viewModel);
            default:
                return ProxyScreenKt.onRetryClick(this.viewModel);
        }
    }
}
