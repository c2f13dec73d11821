package n0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in for the shrinker-renamed material3 TypographyKt: a is LocalTypography, which Kotlin code
 * can't name (it is internal to material3) and Java can.
 */
public final class g5_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private g5_2() {
    }
}
