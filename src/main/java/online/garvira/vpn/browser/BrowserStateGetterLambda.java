/*
 * Routes a no-argument call on one captured MutableState to goBackPage, goForwardPage or
 * reloadPage, chosen by the kind fixed at construction, and returns that helper's result.
 */
package online.garvira.vpn.browser;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Calls a BrowserScreen helper on a captured state holder; {@code kind} selects which.
 */
public final class BrowserStateGetterLambda implements Function0 {

    public final int kind;
    public final MutableState state;

    public BrowserStateGetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrowserScreenKt.goBackPage(state);
            case 1:
                return BrowserScreenKt.goForwardPage(state);
            // Every kind other than 0 or 1, negatives included, reloads.
            default:
                return BrowserScreenKt.reloadPage(state);
        }
    }
}
