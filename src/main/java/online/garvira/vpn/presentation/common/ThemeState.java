package online.garvira.vpn.presentation.common;

import q0.d_2;
import q0.o0_2;
import q0.v0_2;

/**
 * Process-wide holder of the dark/light flag; the single INSTANCE is the only way in, since the
 * constructor is private.
 */
public final class ThemeState {
    public static final int $stable = 0;

    public static final ThemeState INSTANCE = new ThemeState();

    // Observable state backing isDark, dark theme by default
    private static final v0_2 isDarkState = d_2.K(Boolean.TRUE, o0_2.l);

    private ThemeState() {
    }

    /**
     * Reading the value through the observable state lets readers be notified when setDark changes
     * it.
     */
    public final boolean isDark() {
        return ((Boolean) isDarkState.getValue()).booleanValue();
    }

    public final void setDark(boolean dark) {
        isDarkState.setValue(Boolean.valueOf(dark));
    }
}
