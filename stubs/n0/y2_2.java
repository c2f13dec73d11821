package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 ProgressIndicatorKt: a is the indeterminate
 * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), JVM name mangled.
 */
public final class y2_2 {
    private y2_2() {
    }

    public static void a(Modifier modifier, Object color, float strokeWidth, Object trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        Bridges.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed,
                defaults);
    }
}
