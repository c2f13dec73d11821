/*
 * Six navigation destinations are fixed here, each a sealed-class object with a route string, a
 * label and an icon. Four icons come from the Material icon set. Profile and Services use vector
 * icons built on first use by the two builders below, which store each result in a top-level field
 * and return it on later calls.
 */
package online.garvira.vpn.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.VpnLock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Each object is created once, on first access, and that is when Profile and Services run their
 * icon builders.
 */
sealed class Screen(val route: String, val label: String, val icon: ImageVector) {

    object Auth : Screen("auth", "Вход", Icons.AutoMirrored.Filled.Login)

    object Browser : Screen("browser", "Браузер", Icons.Filled.Language)

    object Home : Screen("home", "VPN", Icons.Filled.VpnLock)

    object Profile : Screen("profile", "Профиль", buildProfileIcon())

    object Services : Screen("services", "Сервисы", buildServicesIcon())

    object Shop : Screen("shop", "Тарифы", Icons.Filled.ShoppingCart)
}

/**
 * Both fields are null until their builder first runs, and are written only by those builders.
 */
private var personIcon: ImageVector? = null
private var widgetsIcon: ImageVector? = null

// Builds the person icon once and caches it in personIcon
private fun buildProfileIcon(): ImageVector {
    // The cached field is checked first, so the path is built only while personIcon is null. Later
    // calls return the stored instance.
    var icon = personIcon
    if (icon == null) {
        // The 24dp size matches the 24 by 24 viewport, so path units map one to one onto dp.
        val builder = ImageVector.Builder("Filled.Person", 24.dp, 24.dp, 24f, 24f)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Head: curves from (12,12) through (16,8), (12,4) and (8,8) back to the start, a circle
        // of radius 4 around (12,8).
        path.moveTo(12.0f, 12.0f)
        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
        path.close()
        // Body: from (12,14) it curves out to (4,18), drops to (4,20), spans to (20,20), rises to
        // (20,18) and curves back to (12,14).
        path.moveTo(12.0f, 14.0f)
        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineToRelative(-2.0f)
        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
        path.close()
        builder.addPath(path.nodes, fill = fill)
        icon = builder.build()
        personIcon = icon
    }
    return icon
}

// Builds the widgets icon once and caches it in widgetsIcon
private fun buildServicesIcon(): ImageVector {
    // Same lazy pattern as the person icon, cached in widgetsIcon and built only while that field is
    // null.
    var icon = widgetsIcon
    if (icon == null) {
        val builder = ImageVector.Builder("Filled.Widgets", 24.dp, 24.dp, 24f, 24f)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Three 8 by 8 squares: (13,13) to (21,21), (3,13) to (11,21) and (3,3) to (11,11).
        path.moveTo(13.0f, 13.0f)
        path.verticalLineToRelative(8.0f)
        path.horizontalLineToRelative(8.0f)
        path.verticalLineToRelative(-8.0f)
        path.horizontalLineToRelative(-8.0f)
        path.close()
        path.moveTo(3.0f, 21.0f)
        path.horizontalLineToRelative(8.0f)
        path.verticalLineToRelative(-8.0f)
        path.lineTo(3.0f, 13.0f)
        path.verticalLineToRelative(8.0f)
        path.close()
        path.moveTo(3.0f, 3.0f)
        path.verticalLineToRelative(8.0f)
        path.horizontalLineToRelative(8.0f)
        path.lineTo(11.0f, 3.0f)
        path.lineTo(3.0f, 3.0f)
        path.close()
        // Fourth shape: a tilted square through (11,7.34), (16.66,13) and (22.32,7.34) back to
        // (16.66,1.69).
        path.moveTo(16.66f, 1.69f)
        path.lineTo(11.0f, 7.34f)
        path.lineTo(16.66f, 13.0f)
        path.lineToRelative(5.66f, -5.66f)
        path.lineToRelative(-5.66f, -5.65f)
        path.close()
        builder.addPath(path.nodes, fill = fill)
        icon = builder.build()
        widgetsIcon = icon
    }
    return icon
}
