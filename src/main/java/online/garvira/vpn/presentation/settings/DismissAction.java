package online.garvira.vpn.presentation.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DismissAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final MutableState pinStore;

    public DismissAction(MutableState pinStore, int kind) {
        this.kind = kind;
        this.pinStore = pinStore;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 open the set-PIN and remove-PIN dialogs; any other value, including negatives,
        // closes the dialog whose flag it holds.
        switch (this.kind) {
            case 0:
            case 1:
                SecuritySettingsScreenKt.openDialog(this.pinStore);
                break;
            default:
                SecuritySettingsScreenKt.closeDialog(this.pinStore);
        }
        return Unit.INSTANCE;
    }
}
