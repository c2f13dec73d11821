package online.garvira.vpn.presentation.proxy;

import kotlin.Unit;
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
        // Any kind other than 0 or 1 (2 refresh, 3 retry) loads the lists again.
        switch (this.kind) {
            case 0:
                ClearSuccessLambda.entryPoint(this.viewModel);
                break;
            case 1:
                ClearErrorLambda.entryPoint(this.viewModel);
                break;
            default:
                this.viewModel.load();
        }
        return Unit.INSTANCE;
    }
}
