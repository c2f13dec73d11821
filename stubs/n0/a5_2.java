package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import shrunk.Bridges;

/**
 * Stand-in for the shrinker-renamed material3 TextKt: b is Text(String, ...) with fontStyle,
 * textDecoration and onTextLayout dropped. The default mask keeps the bits of the full
 * 17-parameter list, so it is handed on unchanged with the dropped parameters put back.
 */
public final class a5_2 {
    private a5_2() {
    }

    public static void b(String text, Modifier modifier, Object color, Object fontSize, FontWeight fontWeight,
            FontFamily fontFamily, Object letterSpacing, TextAlign textAlign, Object lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        Bridges.Text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }
}
