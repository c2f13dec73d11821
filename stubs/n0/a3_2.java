package n0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed, merged material3 ButtonKt and CardKt. The shrinker dropped
 * parameters of some of them (interactionSource, elevation); they are put back as defaults, and
 * default masks keep the bits of the full parameter lists.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a3_2 {
    private a3_2() {
    }

    /** Button, interactionSource dropped. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Object content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null,
                (Function3) content, composer, changed, defaults);
    }

    /** Card(modifier, shape, colors, elevation, border, content). */
    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            BorderStroke border, Object content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, (Function3) content, composer, changed, defaults);
    }

    /** OutlinedButton, elevation and interactionSource dropped. */
    public static void g(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, null,
                (Function3) content, composer, changed, defaults);
    }

    /**
     * TextButton: the shrinker dropped border, contentPadding, interactionSource and the default
     * mask; the parameters it kept count as defaulted where the caller passes no value (enabled
     * always: every caller passes the placeholder false).
     */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Object content, Composer composer, int changed) {
        int defaults = 0x1C4 | (modifier == null ? 0x2 : 0) | (shape == null ? 0x8 : 0) | (colors == null ? 0x10 : 0)
                | (elevation == null ? 0x20 : 0);
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null,
                (Function3) content, composer, changed, defaults);
    }

    /** CardDefaults.cardColors(containerColor); the other colours and the default mask were dropped. */
    public static CardColors i(Object containerColor, Composer composer, int changed) {
        return Bridges.cardColors(containerColor, composer, changed);
    }
}
