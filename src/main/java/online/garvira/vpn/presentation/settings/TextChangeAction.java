package online.garvira.vpn.presentation.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class TextChangeAction implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final MutableState pinStore;

    public TextChangeAction(MutableState pinStore, int kind) {
        this.kind = kind;
        this.pinStore = pinStore;
    }

    @Override
    public final Object invoke(Object text) {
        // 0 edits the repeated PIN and 1 the new PIN; any other value updates the split-tunnel
        // search query in the same holder.
        switch (this.kind) {
            case 0:
            case 1:
                SecuritySettingsScreenKt.onPinChange(this.pinStore, (String) text);
                break;
            default:
                SplitTunnelScreenKt.setQuery(this.pinStore, (String) text);
        }
        return Unit.INSTANCE;
    }
}
