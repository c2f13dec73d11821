package online.garvira.vpn.presentation.auth;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// No-argument callbacks of the auth screen bound to a state holder; kind selects which one.
public final class AuthStateThunk implements Function0 {
    /**
     * 0 toggles confirm visibility, 1 toggles password visibility, 2 shows, any other value hides
     * the password.
     */
    public final int kind;

    /**
     * Shared state holder; the kinds that toggle and the ones that show and hide all act on
     * whatever state is passed in.
     */
    public final MutableState state;

    public AuthStateThunk(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return AuthScreenKt$AuthScreen$5$1$10$1$2.toggleConfirmVisibility(this.state);
            case 1:
                return AuthScreenKt$AuthScreen$5$1$7.togglePasswordVisibility(this.state);
            case 2:
                return AuthScreenKt.showPassword(this.state);
            default:
                return AuthScreenKt.hidePassword(this.state);
        }
    }
}
