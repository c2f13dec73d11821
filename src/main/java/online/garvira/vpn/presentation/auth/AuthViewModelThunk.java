package online.garvira.vpn.presentation.auth;

import kotlin.jvm.functions.Function0;

// No-argument callbacks of the auth screen bound to the view model; kind selects which one.
public final class AuthViewModelThunk implements Function0 {
    /**
     * 0 switches to login, 1 to register, any other value submits the form.
     */
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthViewModelThunk(AuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return AuthScreenKt$AuthScreen$5$1$2.switchToLogin(this.viewModel);
            case 1:
                return AuthScreenKt$AuthScreen$5$1$2.switchToRegister(this.viewModel);
            // Any kind above 1 submits, so adding a kind needs a new case before this one.
            default:
                return AuthScreenKt.submitAuth(this.viewModel);
        }
    }
}
