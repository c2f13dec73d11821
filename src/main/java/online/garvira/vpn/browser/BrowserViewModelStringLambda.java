package online.garvira.vpn.browser;

import kotlin.jvm.functions.Function1;

/**
 * Calls a BrowserScreen helper on the captured view model with the given argument;
 * {@code kind} selects the helper and the argument's type.
 */
public final class BrowserViewModelStringLambda implements Function1 {

    public final BrowserViewModel viewModel;
    /**
     * 0 updates bridge text, 1 page started, 2 progress, any other value title changed.
     */
    public final int kind;

    public BrowserViewModelStringLambda(BrowserViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 0:
                return BrowserScreenKt$BrowserScreen$4.updateBridgeText(viewModel, (String) input);
            case 1:
                return BrowserScreenKt.onPageStartedAction(viewModel, (String) input);
            // The input must be a non-null Integer here; the other kinds take a String.
            case 2:
                return BrowserScreenKt.onProgressChangedAction(viewModel, ((Integer) input).intValue());
            default:
                return BrowserScreenKt.onTitleChangedAction(viewModel, (String) input);
        }
    }
}
