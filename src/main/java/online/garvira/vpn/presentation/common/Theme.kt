/*
 * Picks the app's colors from either a dark or a light palette, based on the shared flag in
 * ThemeState. CyberCompassTheme writes that flag and also gives Material the matching color scheme
 * and a fixed typography. The top-level color getters read the flag again on every access, so they
 * match the scheme only when read inside CyberCompassTheme's content. greenOnline and redOffline
 * are the same in both modes.
 */
package online.garvira.vpn.presentation.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
// ThemeState is a Java singleton: its flag is read and set through INSTANCE
import online.garvira.vpn.presentation.common.ThemeState.INSTANCE as ThemeState

/**
 * Each getter is computed on every read, so nothing is cached. For example, accentIndigo gives
 * 0xFF818CF8 while dark, the same value as DarkColorScheme.primary.
 */
val accentIndigo        get() = if (ThemeState.isDark) Color(0xFF818CF8) else Color(0xFF6366F1)
val accentIndigoDark    get() = if (ThemeState.isDark) Color(0xFF6366F1) else Color(0xFF4F46E5)
val backgroundDark      get() = if (ThemeState.isDark) Color(0xFF06080F) else Color(0xFFF8FAFC)
val surfaceCard         get() = if (ThemeState.isDark) Color(0xFF0F172A) else Color(0xFFE2E8F0)
val cardDark            get() = if (ThemeState.isDark) Color(0xFF0C1120) else Color(0xFFFFFFFF)
val cardDark2           get() = if (ThemeState.isDark) Color(0xFF111827) else Color(0xFFF1F5F9)
val borderColor         get() = if (ThemeState.isDark) Color(0x1494A3B8) else Color(0x1E1E293B)
val textPrimary         get() = if (ThemeState.isDark) Color(0xFFE2E8F0) else Color(0xFF1E293B)
val textSecondary       get() = if (ThemeState.isDark) Color(0xFF94A3B8) else Color(0xFF475569)
val textDim             get() = if (ThemeState.isDark) Color(0xFF64748B) else Color(0xFF94A3B8)
/**
 * These two ignore the flag and match the schemes' secondary and error colors.
 */
val greenOnline         get() = Color(0xFF22C55E)
val redOffline          get() = Color(0xFFEF4444)

/**
 * Many values repeat the dark branches of the getters above, such as background and
 * backgroundDark. A palette change must be made in both places to keep them in sync.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF818CF8),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF6366F1),
    secondary = Color(0xFF22C55E),
    background = Color(0xFF06080F),
    surface = Color(0xFF0C1120),
    onBackground = Color(0xFFE2E8F0),
    onSurface = Color(0xFFE2E8F0),
    surfaceVariant = Color(0xFF111827),
    onSurfaceVariant = Color(0xFF94A3B8),
    outline = Color(0x1494A3B8),
    error = Color(0xFFEF4444)
)

/**
 * Compared with the dark scheme, primary and primaryContainer swap their two indigo values.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF6366F1),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF818CF8),
    secondary = Color(0xFF22C55E),
    background = Color(0xFFF8FAFC),
    surface = Color(0xFFFFFFFF),
    onBackground = Color(0xFF1E293B),
    onSurface = Color(0xFF1E293B),
    surfaceVariant = Color(0xFFF1F5F9),
    onSurfaceVariant = Color(0xFF475569),
    outline = Color(0x1E1E293B),
    error = Color(0xFFEF4444)
)

/**
 * Sizes step down from 28sp for headlineLarge to 11sp for labelSmall. Material slots not listed
 * here keep their library defaults.
 */
private val CyberTypography = Typography(
    headlineLarge     = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold),
    headlineMedium    = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
    headlineSmall     = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    titleLarge        = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    titleMedium       = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    bodyLarge         = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    bodyMedium        = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    bodySmall         = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    labelLarge        = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    labelMedium       = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    labelSmall        = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal),
)

/**
 * With no argument the theme is dark, because darkTheme defaults to true.
 */
@Composable
fun CyberCompassTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    // The flag is written before MaterialTheme composes the content, so getters read inside
    // content use the same mode as colorScheme.
    ThemeState.isDark = darkTheme
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    MaterialTheme(
        colorScheme = colorScheme,
        typography = CyberTypography,
        content = content
    )
}
