package n0;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 ButtonDefaults colour functions (JVM names mangled;
 * the shrinker dropped some colours and the changed int).
 */
public final class x {
    private x() {
    }

    /** buttonColors(containerColor, contentColor); defaults keeps the bits of all four colours. */
    public static ButtonColors a(Object containerColor, Object contentColor, Composer composer, int defaults) {
        return Bridges.buttonColors(containerColor, contentColor, null, null, composer, 0, defaults);
    }

    /** outlinedButtonColors(contentColor = ...), the other colours at their defaults. */
    public static ButtonColors e(Object contentColor, Composer composer) {
        return Bridges.outlinedButtonColors(null, contentColor, null, null, composer, 0, 0b1101);
    }
}
