package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// No-argument callback; kind selects the action run on the captured target.
public final class ProfileActionSupplier implements Function0 {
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
        // Kinds 0 through 4 need a MutableState target; any other kind treats target as a
        // ProfileViewModel.
        switch (this.kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$10$1$1.showMenu((MutableState) this.target);
            case 1:
                return ProfileScreenKt$ProfileScreen$10$1$1.hideMenu((MutableState) this.target);
            case 2:
                return ProfileScreenKt$ProfileScreen$14.dismissLogoutDialog((MutableState) this.target);
            case 3:
                return ProfileScreenKt.clearSelectedKey((MutableState) this.target);
            case 4:
                return ProfileScreenKt.clearFlag((MutableState) this.target);
            default:
                return ProfileScreenKt$ProfileScreen$10$1$2$1.requestLinkToken((ProfileViewModel) this.target);
        }
    }
}
