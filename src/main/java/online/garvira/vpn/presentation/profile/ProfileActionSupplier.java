/*
 * Bundles six profile-screen actions behind one Function0: the constructor stores a target and a
 * kind, and invoke maps the kind to a static helper. Kinds 0, 1 and 4 write true, false and false
 * into the target state, and kind 3 writes null. Kind 2 passes the state to
 * DismissLogoutDialogContent, and every other value calls requestLinkToken on a view model. Each
 * helper returns Unit.INSTANCE so invoke can return its result as is.
 */
package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callback; kind selects the action run on the captured target.
public final class ProfileActionSupplier implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ProfileActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 through 4 need a MutableState target; any other kind treats target as a
        // ProfileViewModel.
        switch (this.kind) {
            case 0:
                // The cast runs only at invoke time, so a wrong target type surfaces as a
                // ClassCastException when the action fires, not when it is built.
                return ProfileActionSupplier.showMenu((MutableState) this.target);
            case 1:
                return ProfileActionSupplier.hideMenu((MutableState) this.target);
            case 2:
                return ProfileActionSupplier.dismissLogoutDialog((MutableState) this.target);
            case 3:
                return ProfileActionSupplier.clearSelectedKey((MutableState) this.target);
            case 4:
                return ProfileActionSupplier.clearFlag((MutableState) this.target);
            default:
                return ProfileActionSupplier.requestLinkToken((ProfileViewModel) this.target);
        }
    }

    @SuppressWarnings("unchecked")
    static Unit showMenu(MutableState menu) {
        menu.setValue(true);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Unit hideMenu(MutableState menu) {
        menu.setValue(false);
        return Unit.INSTANCE;
    }

    static Unit dismissLogoutDialog(MutableState dialog) {
        DismissLogoutDialogContent.dismissLogoutDialog(dialog);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Unit clearSelectedKey(MutableState selectedKey) {
        // Null is the cleared value, so code reading this state must handle null.
        selectedKey.setValue(null);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Unit clearFlag(MutableState flag) {
        flag.setValue(false);
        return Unit.INSTANCE;
    }

    static Unit requestLinkToken(ProfileViewModel viewModel) {
        viewModel.requestLinkToken();
        return Unit.INSTANCE;
    }
}
