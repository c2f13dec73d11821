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
    public final Object handler;
    public final Object item;
    public final MutableState state;

    /**
     * For kinds 0 to 2, handler must be a ProxyViewModel and item a ProxyPlanDto. Any other kind
     * expects a ClipboardManager and a ProxyDetailDto, in that order.
     */
    public ProxyPlanSupplier(Object handler, Object item, MutableState state, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are the three purchase options in order (card, Stars, balance); everything
        // else copies the bought proxy's connection.
        switch (this.kind) {
            case 0:
                PaymentPlanContentLambda.buyWithYookassa((ProxyViewModel) this.handler, (ProxyPlanDto) this.item, this.state);
                break;
            case 1:
                PaymentPlanContentLambda.buyWithStars((ProxyViewModel) this.handler, (ProxyPlanDto) this.item, this.state);
                break;
            case 2:
                PaymentPlanContentLambda.buyWithBalance((ProxyViewModel) this.handler, (ProxyPlanDto) this.item, this.state);
                break;
            default:
                CopyConnectionLambda.entryPoint((ClipboardManager) this.handler, (ProxyDetailDto) this.item, this.state);
        }
        return Unit.INSTANCE;
    }
}
