package online.garvira.vpn.presentation.settings;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class TextChangeAction implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int classId;
    public final MutableState pinStore;

    public TextChangeAction(MutableState pinStore, int classId) {
        this.classId = classId;
        this.pinStore = pinStore;
    }

    @Override
    public final Object invoke(Object text) {
        // 0 edits the remove-PIN text and 1 the set-PIN text; any other value updates the
        // split-tunnel search query in the same holder.
        switch (this.classId) {
            case 0:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$6.removePinDialog$lambda$37(this.pinStore, (String) text);
            case 1:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$6.setPinDialog$lambda$24(this.pinStore, (String) text);
            default:
                return SplitTunnelScreenKt.setQuery$lambda$3(this.pinStore, (String) text);
        }
    }
}
