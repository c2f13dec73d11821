/*
 * Routes one-argument input events of the auth screen to AuthViewModel. invoke switches on kind,
 * casts the argument to the type that branch expects, and calls a static helper that forwards it
 * to one view-model method and returns Unit.
 */
package online.garvira.vpn.presentation.auth;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Single-argument callbacks of the auth screen bound to the view model; kind selects which one.
public final class AuthCallbackFunction implements Function1<Object, Unit> {
    /**
     * 0 username, 1 the keyboard's Done action (a KeyboardActionScope, not a String) that submits,
     * 2 password, 3 Telegram handle, any other value the password confirmation.
     */
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthCallbackFunction(AuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        // Kind is fixed at construction, so one instance always handles a single field. A value of
        // the wrong type for that kind fails at the cast with ClassCastException, while null
        // passes the cast and reaches the view model.
        switch(kind) {
            case 0:
                return AuthCallbackFunction.updateUsername(this.viewModel, (String) value);
            case 1:
                return AuthCallbackFunction.submitOnDone(this.viewModel, (KeyboardActionScope) value);
            case 2:
                return AuthCallbackFunction.updatePassword(this.viewModel, (String) value);
            case 3:
                return AuthCallbackFunction.updateTelegramHandle(this.viewModel, (String) value);
            default:
                return AuthCallbackFunction.updatePasswordConfirm(this.viewModel, (String) value);
        }
    }

    static Unit updateUsername(AuthViewModel viewModel, String value) {
        viewModel.onUsernameChange(value);
        return Unit.INSTANCE;
    }

    /**
     * The keyboard scope is ignored; the Done action only triggers submit, the same call the
     * submit button makes through AuthViewModelThunk.
     */
    static Unit submitOnDone(AuthViewModel viewModel, KeyboardActionScope scope) {
        viewModel.submit();
        return Unit.INSTANCE;
    }

    static Unit updatePassword(AuthViewModel viewModel, String value) {
        viewModel.onPasswordChange(value);
        return Unit.INSTANCE;
    }

    static Unit updateTelegramHandle(AuthViewModel viewModel, String value) {
        viewModel.onTelegramHandleChange(value);
        return Unit.INSTANCE;
    }

    static Unit updatePasswordConfirm(AuthViewModel viewModel, String value) {
        viewModel.onPasswordConfirmChange(value);
        return Unit.INSTANCE;
    }
}
