package online.garvira.vpn.browser;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls a BrowserScreen helper on the captured view model and state;
 * {@code kind} selects which.
 */
public final class BrowserStateActionLambda implements Function0 {

    /**
     * 0 calls toggleTorIfOn, any other value toggleTorIfOff, both with the same view model and state.
     */
    public final int kind;
    public final BrowserViewModel viewModel;
    public final State state;

    public BrowserStateActionLambda(BrowserViewModel viewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                TorToggle.toggleTorIfOn(viewModel, state);
                return Unit.INSTANCE;
            // Both helpers receive identical arguments, so only kind tells them apart.
            default:
                TorToggle.toggleTorIfOff(viewModel, state);
                return Unit.INSTANCE;
        }
    }
}
