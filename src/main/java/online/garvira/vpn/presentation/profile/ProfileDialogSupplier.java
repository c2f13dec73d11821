package online.garvira.vpn.presentation.profile;

import q0.v0_2;

public final class ProfileDialogSupplier implements k6.a_2 {
    public final int kind;
    public final Object viewModel;
    public final Object onDismiss;

    /**
     * Both fields are Object and their expected types depend on kind: kind 0 expects two v0_2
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
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndShowLogoutDialog((v0_2) this.viewModel, (v0_2) this.onDismiss);
            default:
                return ProfileScreenKt$ProfileScreen$13.logoutAction((ProfileViewModel) this.viewModel, (k6.a_2) this.onDismiss);
        }
    }
}
