package online.garvira.vpn.presentation.auth;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

// Single-argument callbacks of the auth screen bound to the view model; kind selects which one.
public final class AuthCallbackFunction implements Function1 {
    /**
     * 0 username, 1 password, 2 password submit, 3 Telegram handle, any other value a generic auth
     * field.
     */
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthCallbackFunction(AuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch(kind) {
            case 0:
                return AuthScreenKt$AuthScreen$5$1$10.updateUsername(this.viewModel, (String) value);
            case 1:
                // Unlike its neighbours, this case expects an KeyboardActionScope rather than a String; passing a
                // String fails the cast.
                return AuthScreenKt$AuthScreen$5$1$10.updatePassword(this.viewModel, (KeyboardActionScope) value);
            case 2:
                return AuthScreenKt$AuthScreen$5$1$5.submitPassword(this.viewModel, (String) value);
            case 3:
                return AuthScreenKt.updateTelegramHandle(this.viewModel, (String) value);
            // Every unlisted kind lands here.
            default:
                return AuthScreenKt.updateAuthField(this.viewModel, (String) value);
        }
    }
}
