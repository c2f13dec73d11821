/*
 * Switches the split tunnel screen's tab. Kind 0 selects tab 0, and any other kind, including
 * negatives, selects tab 1; both pass the tab holder and loading state to selectTab.
 */
package online.garvira.vpn.presentation.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class TabSelectAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final MutableIntState tab;
    public final MutableState loading;

    public TabSelectAction(MutableIntState tab, MutableState loading, int kind) {
        this.kind = kind;
        this.tab = tab;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // For example, an action built with kind 5 behaves exactly like one built with kind 1.
        switch (this.kind) {
            case 0:
                SplitTunnelScreenKt.selectTab(this.tab, this.loading, 0);
                break;
            default:
                SplitTunnelScreenKt.selectTab(this.tab, this.loading, 1);
        }
        return Unit.INSTANCE;
    }
}
