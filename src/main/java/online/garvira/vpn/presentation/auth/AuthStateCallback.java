package online.garvira.vpn.presentation.auth;

import g0.r0_2;

import h1.f_2;

import k6.c_2;

// Keyboard action callbacks of the auth screen bound to a focus holder; kind selects which one.
public final class AuthStateCallback implements c_2 {
    /**
     * 0 and 1 move focus to the next field; any other value runs the IME-action handler.
     */
    public final int kind;

    public final f_2 holder;

    public AuthStateCallback(f_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(kind) {
            case 0:
                return AuthScreenKt$AuthScreen$5$1$5.moveFocusNext(this.holder, (r0_2) scope);
            case 1:
                return AuthScreenKt.moveFocusNextOnKeyboard(this.holder, (r0_2) scope);
            default:
                return AuthScreenKt.moveFocusOnImeAction(this.holder, (r0_2) scope);
        }
    }
}
