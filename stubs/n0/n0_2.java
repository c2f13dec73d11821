package n0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the shrinker-renamed material3 ChipKt: a is FilterChip with trailingIcon, shape,
 * interactionSource and the default mask dropped. The parameters it kept count as defaulted where
 * the caller passes no value (enabled always: callers pass the placeholder false).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class n0_2 {
    private n0_2() {
    }

    public static void a(boolean selected, Function0 onClick, Object label, Modifier modifier, boolean enabled,
            Object leadingIcon, SelectableChipColors colors, SelectableChipElevation elevation,
            BorderStroke border, Composer composer, int changed) {
        int defaults = 0x8D0 | (modifier == null ? 0x8 : 0) | (leadingIcon == null ? 0x20 : 0)
                | (colors == null ? 0x100 : 0) | (elevation == null ? 0x200 : 0) | (border == null ? 0x400 : 0);
        ChipKt.FilterChip(selected, onClick, (Function2) label, modifier, enabled, (Function2) leadingIcon, null, null,
                colors, elevation, border, null, composer, changed, 0, defaults);
    }
}
