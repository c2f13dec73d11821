package online.garvira.vpn.presentation.payment;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 dismisses the payment, and any other kind closes the web view.
 */
public final class PaymentWebViewAction implements Function0 {

    public final int kind;
    public final PaymentWebViewViewModel viewModel;

    public PaymentWebViewAction(PaymentWebViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PaymentWebViewScreenKt$PaymentWebViewScreen$5.dismissPayment(viewModel);
            default:
                return PaymentWebViewScreenKt.closeWebView(viewModel);
        }
    }
}
