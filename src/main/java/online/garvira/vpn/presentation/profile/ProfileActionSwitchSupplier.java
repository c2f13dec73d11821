/*
 * Runs a chosen profile-menu entry: invoke maps kind to one of eight named helpers, and each
 * helper forwards the same action and menu state to dismissMenuAndRun. The helpers are identical,
 * so kind decides only which named method is called. By name, kinds 0 to 6 stand for referral,
 * security, split tunnel, password generator, IP check, speed test and theme, and any other value
 * stands for language.
 */
package online.garvira.vpn.presentation.profile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Menu item callback; kind selects which entry of the profile menu was chosen.
public final class ProfileActionSwitchSupplier implements Function0<Unit> {
    public final int kind;
    /**
     * Run once per invoke, after the menu flag is cleared.
     */
    public final Function0<Unit> action;
    /**
     * Shared visibility flag; each entry writes false to it.
     */
    public final MutableState<Boolean> state;

    /**
     * Kind comes last in the argument list even though it is the first field.
     */
    public ProfileActionSwitchSupplier(Function0<Unit> action, MutableState<Boolean> state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenReferral(this.action, this.state);
            case 1:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenSecurity(this.action, this.state);
            case 2:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenSplitTunnel(this.action, this.state);
            case 3:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenPasswordGen(this.action, this.state);
            case 4:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenIpCheck(this.action, this.state);
            case 5:
                return ProfileActionSwitchSupplier.dismissMenuAndOpenSpeedTest(this.action, this.state);
            case 6:
                return ProfileActionSwitchSupplier.dismissMenuAndToggleTheme(this.action, this.state);
            // Any kind outside 0 to 6, negatives included, reaches the language helper.
            default:
                return ProfileActionSwitchSupplier.dismissMenuAndChangeLanguage(this.action, this.state);
        }
    }

    /** Closes the menu, then runs the entry's action; every entry does the same. */
    static Unit dismissMenuAndRun(Function0<Unit> action, MutableState<Boolean> menu) {
        // The state is written before action runs. If action sets it back to true, that later
        // write wins and the menu stays open. If action throws, the menu is still closed.
        menu.setValue(false);
        action.invoke();
        return Unit.INSTANCE;
    }

    static Unit dismissMenuAndOpenReferral(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndOpenSecurity(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndOpenSplitTunnel(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndOpenPasswordGen(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndOpenIpCheck(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndOpenSpeedTest(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndToggleTheme(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }

    static Unit dismissMenuAndChangeLanguage(Function0<Unit> action, MutableState<Boolean> menu) {
        return dismissMenuAndRun(action, menu);
    }
}
