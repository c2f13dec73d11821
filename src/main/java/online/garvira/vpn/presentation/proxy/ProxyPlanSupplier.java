package online.garvira.vpn.presentation.proxy;

import androidx.compose.ui.platform.ClipboardManager;

import online.garvira.vpn.data.model.ProxyDetailDto;
import online.garvira.vpn.data.model.ProxyPlanDto;

import androidx.compose.runtime.MutableState;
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
        // Kinds 0 to 2 select the three purchase options in order; everything else is treated as a
        // detail click.
        switch (this.kind) {
            case 0:
                return ProxyScreenKt$ProxyScreen$4$3.purchasePlanFirstOption((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
            case 1:
                return ProxyScreenKt$ProxyScreen$4$3.purchasePlanSecondOption((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
            case 2:
                return ProxyScreenKt$ProxyScreen$4$3.purchasePlanThirdOption((ProxyViewModel) this.viewModel, (ProxyPlanDto) this.plan, this.state);
            default:
                return ProxyScreenKt$ProxyScreen$2$2.onProxyDetailClick((ClipboardManager) this.viewModel, (ProxyDetailDto) this.plan, this.state);
        }
    }
}
