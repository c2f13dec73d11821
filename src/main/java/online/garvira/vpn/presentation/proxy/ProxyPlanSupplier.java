package online.garvira.vpn.presentation.proxy;

import androidx.compose.ui.platform.ClipboardManager;

import online.garvira.vpn.data.model.ProxyDetailDto;
import online.garvira.vpn.data.model.ProxyPlanDto;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callback; kind selects the plan option or detail action to run.
public final class ProxyPlanSupplier implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object plan;
    public final MutableState state;

    /**
     * For kinds 0 to 2, viewModel must be a ProxyViewModel and plan a ProxyPlanDto. Any other kind
     * expects a ClipboardManager and a ProxyDetailDto, despite the field names.
     */
    public ProxyPlanSupplier(Object viewModel, Object plan, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.plan = plan;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are the three purchase options in order (card, Stars, balance); everything
        // else copies the bought proxy's connection.
        switch (this.kind) {
            case 0:
                PaymentPlanContentLambda.entryPoint((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
                break;
            case 1:
                PaymentPlanContentLambda.entryPoint3((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
                break;
            case 2:
                PaymentPlanContentLambda.entryPoint2((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
                break;
            default:
                CopyConnectionLambda.entryPoint((ClipboardManager) this.viewModel, (ProxyDetailDto) this.plan, this.state);
        }
        return Unit.INSTANCE;
    }
}
