/*
 * Wraps small changes to a Boolean Compose state as no-argument callbacks. invoke picks a helper
 * by kind, and the helper writes the state, which lets Compose redraw whatever reads it.
 */
package online.garvira.vpn.presentation.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// No-argument callbacks of the auth screen bound to a state holder; kind selects which one.
public final class AuthStateThunk implements Function0<Unit> {
    /**
     * 0 toggles confirm visibility, 1 toggles password visibility, 2 shows, any other value hides
     * the Telegram login page.
     */
    public final int kind;

    public final MutableState<Boolean> state;

    public AuthStateThunk(MutableState<Boolean> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // The two toggle kinds run identical code, so which flag flips depends only on the state
        // given to the constructor.
        switch(kind) {
            case 0:
                return AuthStateThunk.toggleConfirmVisibility(this.state);
            case 1:
                return AuthStateThunk.togglePasswordVisibility(this.state);
            case 2:
                return AuthStateThunk.showTelegramLogin(this.state);
            default:
                return AuthStateThunk.hideTelegramLogin(this.state);
        }
    }

    static Unit toggleConfirmVisibility(MutableState<Boolean> visible) {
        // Flips the stored value, for example true becomes false. The state must hold a non-null
        // Boolean because the negation unboxes it.
        visible.setValue(!visible.getValue());
        return Unit.INSTANCE;
    }

    static Unit togglePasswordVisibility(MutableState<Boolean> visible) {
        visible.setValue(!visible.getValue());
        return Unit.INSTANCE;
    }

    /**
     * Show and hide set a fixed value, so repeating either call leaves the state unchanged.
     */
    static Unit showTelegramLogin(MutableState<Boolean> shown) {
        shown.setValue(true);
        return Unit.INSTANCE;
    }

    static Unit hideTelegramLogin(MutableState<Boolean> shown) {
        shown.setValue(false);
        return Unit.INSTANCE;
    }
}
