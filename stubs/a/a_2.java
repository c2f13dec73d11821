package a;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import shrunk.Bridges;

/**
 * Stand-in for shrinker-merged foundation statics: b is BorderStroke(width.dp, color) (JVM name
 * mangled), f is LazyRow with reverseLayout and the default mask dropped; what the caller leaves
 * empty counts as defaulted (userScrollEnabled always: callers pass the placeholder false).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {
    }

    public static BorderStroke b(Number width, Object color) {
        return Bridges.borderStroke(width, color);
    }

    public static void f(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer, int changed) {
        int defaults = 0x188 | (modifier == null ? 0x1 : 0) | (state == null ? 0x2 : 0)
                | (contentPadding == null ? 0x4 : 0) | (horizontalArrangement == null ? 0x10 : 0)
                | (verticalAlignment == null ? 0x20 : 0) | (flingBehavior == null ? 0x40 : 0);
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, null, content, composer, changed, defaults);
    }
}
