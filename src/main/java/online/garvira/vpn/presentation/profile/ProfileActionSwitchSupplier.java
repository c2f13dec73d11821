package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Menu item callback; kind selects which entry of the profile menu was chosen.
public final class ProfileActionSwitchSupplier implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ProfileActionSwitchSupplier(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 6 map to fixed menu entries in order; every other value opens language
        // change, so adding an entry means choosing a new number before the default.
        switch (this.kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenReferral(this.action, this.state);
            case 1:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenSecurity(this.action, this.state);
            case 2:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenSplitTunnel(this.action, this.state);
            case 3:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenPasswordGen(this.action, this.state);
            case 4:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenIpCheck(this.action, this.state);
            case 5:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndOpenSpeedTest(this.action, this.state);
            case 6:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndToggleTheme(this.action, this.state);
            default:
                return ProfileScreenKt$ProfileScreen$10$1$1$1$1$3.dismissMenuAndChangeLanguage(this.action, this.state);
        }
    }
}
