package online.garvira.vpn.presentation.profile;

import q0.v0_2;

// No-argument callback; kind selects the action run on the captured target.
public final class ProfileActionSupplier implements k6.a_2 {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target before kind. The type target must have depends on kind, and a
     * mismatch fails only at invoke time.
     */
    public ProfileActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 4 need a v0_2 target; any other kind treats target as a
        // ProfileViewModel.
        switch (this.kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$10$1$1.showMenu((v0_2) this.target);
            case 1:
                return ProfileScreenKt$ProfileScreen$10$1$1.hideMenu((v0_2) this.target);
            case 2:
                return ProfileScreenKt$ProfileScreen$14.dismissLogoutDialog((v0_2) this.target);
            case 3:
                return ProfileScreenKt.clearSelectedKey((v0_2) this.target);
            case 4:
                return ProfileScreenKt.clearFlag((v0_2) this.target);
            default:
                return ProfileScreenKt$ProfileScreen$10$1$2$1.requestLinkToken((ProfileViewModel) this.target);
        }
    }
}
