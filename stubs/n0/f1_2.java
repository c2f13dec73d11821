package n0;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 FilterChipDefaults: a is
 * filterChipColors(containerColor, selectedContainerColor), the other colours dropped.
 */
public final class f1_2 {
    private f1_2() {
    }

    public static SelectableChipColors a(Object containerColor, Object selectedContainerColor, Composer composer) {
        return Bridges.filterChipColors(containerColor, selectedContainerColor, composer, 0);
    }
}
