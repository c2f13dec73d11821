package online.garvira.vpn.presentation.auth;

import androidx.compose.foundation.text.KeyboardActionScope;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

// Keyboard action callbacks of the auth screen bound to a focus holder; kind selects which one.
public final class AuthStateCallback implements Function1 {
    /**
     * 0 and 1 move focus to the next field; any other value runs the IME-action handler.
     */
    public final int kind;

    public final FocusManager holder;

    public AuthStateCallback(FocusManager holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(kind) {
            case 0:
                return AuthScreenKt$AuthScreen$5$1$5.moveFocusNext(this.holder, (KeyboardActionScope) scope);
            case 1:
                return AuthScreenKt.moveFocusNextOnKeyboard(this.holder, (KeyboardActionScope) scope);
            default:
                return AuthScreenKt.moveFocusOnImeAction(this.holder, (KeyboardActionScope) scope);
        }
    }
}
