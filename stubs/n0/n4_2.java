package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 TabKt: b is Tab(selected, onClick, modifier,
 * enabled, text, selectedContentColor, unselectedContentColor) with icon, interactionSource and the
 * default mask dropped. What the caller leaves empty (null, 0L, the placeholder false for
 * enabled) counts as defaulted.
 */
@SuppressWarnings("rawtypes")
public final class n4_2 {
    private n4_2() {
    }

    public static void b(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Object text,
            Object selectedContentColor, Object unselectedContentColor, Composer composer, int changed) {
        int defaults = 0x128 | (modifier == null ? 0x4 : 0) | (isUnset(selectedContentColor) ? 0x40 : 0)
                | (isUnset(unselectedContentColor) ? 0x80 : 0);
        Bridges.Tab(selected, onClick, modifier, enabled, (Function2) text, null, selectedContentColor, unselectedContentColor,
                null, composer, changed, defaults);
    }

    private static boolean isUnset(Object color) {
        return color == null || Long.valueOf(0L).equals(color);
    }
}
