package online.garvira.vpn.browser;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Calls a BrowserScreen helper on a captured value; {@code kind} selects the helper
 * and the value's type.
 */
public final class BrowserValueLambda implements Function0 {

    /**
     * The kind fixes the cast of source: 0 needs a State, 1 a Function0, anything else a
     * BrowserUiState.
     */
    public final int kind;
    public final Object source;

    public BrowserValueLambda(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrowserScreenKt.getTabProgress((State) source);
            case 1:
                return BrowserScreenKt.invokeAction((Function0) source);
            // A source of the wrong type throws ClassCastException only when invoked, not on
            // construction.
            default:
                return BrowserScreenKt.getBootstrapFraction((BrowserUiState) source);
        }
    }
}
