package online.garvira.vpn.presentation.settings;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DismissAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int classId;
    public final MutableState pinStore;

    public DismissAction(MutableState pinStore, int classId) {
        this.classId = classId;
        this.pinStore = pinStore;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 4 pick a specific PIN action or dialog lambda; any other value, including
        // negatives, falls to removePinDialogContent.
        switch (this.classId) {
            case 0:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$2$2.openSetPin$lambda$8(this.pinStore);
            case 1:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$2$2.openRemovePin$lambda$10(this.pinStore);
            case 2:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$5.dialog$lambda$18(this.pinStore);
            case 3:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$9.removePinDialog$lambda$27(this.pinStore);
            case 4:
                return SecuritySettingsScreenKt.setPinDialogContent$lambda$2(this.pinStore);
            default:
                return SecuritySettingsScreenKt.removePinDialogContent$lambda$6(this.pinStore);
        }
    }
}
