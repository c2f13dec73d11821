package shrunk;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * Hands lowered Kotlin code the modifier of RowScope.weight(weight, fill): the class behind it,
 * LayoutWeightElement, is Kotlin-internal in foundation-layout (Kotlin callers can't name it, Java
 * can), and the lowered code that builds a Row node by hand has no RowScope to ask.
 */
public final class LayoutWeight {
    private LayoutWeight() {
    }

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
