package m6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import shrunk.Bridges;

/**
 * Stand-in for shrinker-merged statics: c is Image(bitmap, contentDescription, modifier) with
 * alignment, contentScale, alpha, colorFilter, filterQuality and the default mask dropped (a null
 * modifier counts as defaulted).
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(ImageBitmap bitmap, String contentDescription, Modifier modifier, Composer composer,
            int changed) {
        Bridges.Image(bitmap, contentDescription, modifier, null, null, 0f, null, 0, composer, changed,
                0xF8 | (modifier == null ? 0x4 : 0));
    }
}
