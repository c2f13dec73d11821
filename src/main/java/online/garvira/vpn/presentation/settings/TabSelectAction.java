package online.garvira.vpn.presentation.settings;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class TabSelectAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int classId;
    public final MutableIntState tab;
    public final MutableState loading;

    public TabSelectAction(MutableIntState tab, MutableState loading, int classId) {
        this.classId = classId;
        this.tab = tab;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // 0 and any other value run the two tab-selection lambdas, each given the same tab and
        // loading holders.
        switch (this.classId) {
            case 0:
                return SplitTunnelScreenKt$SplitTunnelScreen$2$2.invoke$lambda$3$lambda$1(this.tab, this.loading);
            default:
                return SplitTunnelScreenKt$SplitTunnelScreen$2$2.invoke$lambda$5$lambda$4(this.tab, this.loading);
        }
    }
}
