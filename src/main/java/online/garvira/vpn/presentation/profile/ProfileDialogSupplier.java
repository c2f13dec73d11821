package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileDialogSupplier implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Both fields are Object and their expected types depend on kind: kind 0 expects two MutableState
     * values (the menu's and the logout dialog's), and any other kind expects a ProfileViewModel
     * and a Function0.
     */
    public ProfileDialogSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        // Any kind other than 0 runs the logout action.
        switch (this.kind) {
            case 0:
                return ProfileDialogSupplier.dismissMenuAndShowLogoutDialog((MutableState) this.first, (MutableState) this.second);
            default:
                return ProfileDialogSupplier.logoutAction((ProfileViewModel) this.first, (Function0) this.second);
        }
    }

    @SuppressWarnings("unchecked")
    static Unit dismissMenuAndShowLogoutDialog(MutableState menu, MutableState logoutDialog) {
        menu.setValue(false);
        logoutDialog.setValue(true);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Unit logoutAction(ProfileViewModel viewModel, Function0 onLogout) {
        LogoutDialogContent.logoutAction(viewModel, onLogout);
        return Unit.INSTANCE;
    }
}
