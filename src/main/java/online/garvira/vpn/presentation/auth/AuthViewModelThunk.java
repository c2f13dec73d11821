package online.garvira.vpn.presentation.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callbacks of the auth screen bound to the view model; kind selects which one.
public final class AuthViewModelThunk implements Function0<Unit> {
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
    public final Unit invoke() {
        switch(kind) {
            case 0:
                this.viewModel.switchToLogin();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.switchToRegister();
                return Unit.INSTANCE;
            // Any kind above 1 submits, so adding a kind needs a new case before this one.
            default:
                this.viewModel.submit();
                return Unit.INSTANCE;
        }
    }
}
