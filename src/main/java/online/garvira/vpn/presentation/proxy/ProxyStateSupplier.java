/*
 * Wraps one MutableState in a Function0 whose invoke hands that state to
 * HidePaymentDialogLambda.entryPoint and returns Unit.INSTANCE. Kind is stored, but both switch
 * branches make the identical call, so its value never changes the outcome.
 */
package online.garvira.vpn.presentation.proxy;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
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
        // Every kind closes the payment dialog.
        switch (this.kind) {
            case 0:
                HidePaymentDialogLambda.entryPoint(this.state);
                break;
            default:
                HidePaymentDialogLambda.entryPoint(this.state);
        }
        return Unit.INSTANCE;
    }
}
