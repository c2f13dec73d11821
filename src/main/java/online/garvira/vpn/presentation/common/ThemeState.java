/*
 * Process-wide holder of the dark-theme flag, kept as a Compose snapshot state. Composables that
 * read isDark recompose when setDark changes it.
 */
package online.garvira.vpn.presentation.common;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThemeState {
    public static final int $stable = 0;

    public static final ThemeState INSTANCE = new ThemeState();

    // Observable state backing isDark, dark theme by default
    private static final MutableState isDarkState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    private ThemeState() {
    }

    public final boolean isDark() {
        return ((Boolean) isDarkState.getValue()).booleanValue();
    }

    /**
     * Under structural equality, setting the value the state already holds does not count as a
     * change.
     */
    public final void setDark(boolean dark) {
        isDarkState.setValue(Boolean.valueOf(dark));
    }
}
