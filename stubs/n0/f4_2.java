/*
 * Forwards every argument unchanged to Bridges.Surface, casting the content to Function2.
 */
package n0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

import shrunk.Bridges;

/** Stand-in for the shrinker-renamed material3 SurfaceKt: a is Surface(...), JVM name mangled. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class f4_2 {
    private f4_2() {
    }

    public static void a(Modifier modifier, Shape shape, Object color, Object contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Object content, Composer composer, int changed,
            int defaults) {
        Bridges.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, (Function2) content,
                composer, changed, defaults);
    }
}
