package online.garvira.vpn.presentation.auth;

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
        switch(kind) {
            case 0:
                this.viewModel.onUsernameChange((String) value);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.submit();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onPasswordChange((String) value);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onTelegramHandleChange((String) value);
                return Unit.INSTANCE;
            // Every unlisted kind lands here.
            default:
                this.viewModel.onPasswordConfirmChange((String) value);
                return Unit.INSTANCE;
        }
    }
}
