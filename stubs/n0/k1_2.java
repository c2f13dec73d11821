package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 IconKt: b is Icon(ImageVector or Painter,
 * contentDescription, modifier, tint), whose JVM name is mangled.
 */
public final class k1_2 {
    private k1_2() {
    }

    public static void b(Object icon, String contentDescription, Modifier modifier, Object tint, Composer composer,
            int changed, int defaults) {
        if (icon instanceof Painter) {
            Bridges.Icon((Painter) icon, contentDescription, modifier, tint, composer, changed, defaults);
        } else {
            Bridges.Icon((ImageVector) icon, contentDescription, modifier, tint, composer, changed, defaults);
        }
    }
}
