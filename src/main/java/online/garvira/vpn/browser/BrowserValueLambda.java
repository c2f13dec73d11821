package online.garvira.vpn.browser;

import q0.g2_2;

/**
 * Calls a BrowserScreen helper on a captured value; {@code kind} selects the helper
 * and the value's type.
 */
public final class BrowserValueLambda implements k6.a_2 {

    /**
     * The kind fixes the cast of source: 0 needs a g2_2, 1 a k6.a_2, anything else a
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
                return BrowserScreenKt.getTabProgress((g2_2) source);
            case 1:
                return BrowserScreenKt.invokeAction((k6.a_2) source);
            // A source of the wrong type throws ClassCastException only when invoked, not on
            // construction.
            default:
                return BrowserScreenKt.getBootstrapFraction((BrowserUiState) source);
        }
    }
}
