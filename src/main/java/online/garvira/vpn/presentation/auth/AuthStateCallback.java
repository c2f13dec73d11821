package online.garvira.vpn.presentation.auth;

import androidx.compose.foundation.text.KeyboardActionScope;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Keyboard action callbacks of the auth screen bound to a focus holder; kind selects which one.
public final class AuthStateCallback implements Function1<KeyboardActionScope, Unit> {
    /**
     * 0 and 1 move focus to the next field; any other value runs the IME-action handler, which
     * clears the focus and so hides the keyboard.
     */
    public final int kind;

    public final FocusManager holder;

    public AuthStateCallback(FocusManager holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(KeyboardActionScope scope) {
        switch(kind) {
            case 0:
                return AuthStateCallback.moveFocusNext(this.holder, scope);
            case 1:
                return AuthStateCallback.moveFocusNext(this.holder, scope);
            default:
                return AuthStateCallback.clearFocusOnImeAction(this.holder, scope);
        }
    }

    static Unit moveFocusNext(FocusManager holder, KeyboardActionScope scope) {
        AuthScreenKt.moveFocusNext(holder);
        return Unit.INSTANCE;
    }

    static Unit clearFocusOnImeAction(FocusManager holder, KeyboardActionScope scope) {
        holder.clearFocus(false);
        return Unit.INSTANCE;
    }
}
