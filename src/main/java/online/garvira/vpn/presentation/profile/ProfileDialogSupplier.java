package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ProfileDialogSupplier implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object onDismiss;

    /**
     * Both fields are Object and their expected types depend on kind: kind 0 expects two MutableState
     * values, and any other kind expects a ProfileViewModel and a k6.a_2.
     */
    public ProfileDialogSupplier(int kind, Object viewModel, Object onDismiss) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 runs the logout action.
        switch (this.kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndShowLogoutDialog((MutableState) this.viewModel, (MutableState) this.onDismiss);
            default:
                return ProfileScreenKt$ProfileScreen$13.logoutAction((ProfileViewModel) this.viewModel, (Function0) this.onDismiss);
        }
    }
}
