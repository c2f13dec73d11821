/*
 * Turns view-model actions of the auth screen into no-argument callbacks. invoke switches on the
 * kind fixed at construction and calls the matching helper, which forwards to AuthViewModel and
 * returns Unit.
 */
package online.garvira.vpn.presentation.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callbacks of the auth screen bound to the view model; kind selects which one.
public final class AuthViewModelThunk implements Function0<Unit> {
    /**
     * 0 switches to login, 1 to registration, and any other value submits the form.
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
                return AuthViewModelThunk.switchToLogin(this.viewModel);
            case 1:
                return AuthViewModelThunk.switchToRegister(this.viewModel);
            default:
                return AuthViewModelThunk.submitAuth(this.viewModel);
        }
    }

    static Unit switchToLogin(AuthViewModel viewModel) {
        viewModel.switchToLogin();
        return Unit.INSTANCE;
    }

    static Unit switchToRegister(AuthViewModel viewModel) {
        viewModel.switchToRegister();
        return Unit.INSTANCE;
    }

    /**
     * Same submit call as the keyboard Done action in AuthCallbackFunction.
     */
    static Unit submitAuth(AuthViewModel viewModel) {
        viewModel.submit();
        return Unit.INSTANCE;
    }
}
