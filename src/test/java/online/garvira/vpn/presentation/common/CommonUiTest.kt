/*
 * Checks shared Compose pieces under Robolectric. CyberCompassTheme must follow ThemeManager's
 * dark-mode flow, QrDialog must draw a scannable code of the URL it is given and then close, and
 * ErrorCard must show its message. Native graphics mode makes views draw real pixels, which the QR
 * test decodes with ZXing.
 */
package online.garvira.vpn.presentation.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.local.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonUiTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun themeFollowsThemeManagersFlag() {
        val themeManager = ThemeManager(ApplicationProvider.getApplicationContext<Context>())
        runBlocking { themeManager.setDarkMode(false) }
        var background = Color.Unspecified
        rule.setContent {
            // The initial value is dark, so the first frames use the dark scheme until the stored
            // false arrives; waitUntil covers that gap.
            val isDark by themeManager.isDarkMode().collectAsState(initial = true)
            CyberCompassTheme(darkTheme = isDark) { background = MaterialTheme.colorScheme.background }
        }
        rule.waitUntil { background == Color(0xFFF8FAFC) }
        // textPrimary is read outside composition, so it must already reflect the theme by the
        // time the background has switched.
        assertEquals(Color(0xFF1E293B), textPrimary)

        runBlocking { themeManager.setDarkMode(true) }
        rule.waitUntil { background == Color(0xFF06080F) }
        assertEquals(Color(0xFFE2E8F0), textPrimary)
    }

    @Test
    fun qrDialogShowsTheAccessUrlAsQrCodeAndClosesOnClose() {
        val url = "vless://3f1c2a9e@203.0.113.7:443?security=reality#Key-1"
        // The state is read inside setContent, so the dialog's close callback setting it false
        // removes the dialog.
        var open by mutableStateOf(true)
        rule.setContent { CyberCompassTheme { if (open) QrDialog("Key 1", url) { open = false } } }

        // the code as the dialog's window draws it, cut to the image's bounds
        val bounds = rule.onNodeWithContentDescription("Key 1").fetchSemanticsNode().boundsInWindow
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(drawn))
        val shot = Bitmap.createBitmap(drawn, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
        // Copies the crop into an ARGB array for ZXing's luminance source; HybridBinarizer turns
        // it into black and white for QRCodeReader.
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        val source = RGBLuminanceSource(shot.width, shot.height, pixels)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        rule.onNodeWithText(S.close).performClick()
        // The title is gone, which shows the close callback ran and the dialog left the
        // composition.
        rule.onNodeWithText("Key 1").assertDoesNotExist()
    }

    @Test
    fun loweredErrorCardRendersItsMessage() {
        rule.setContent { CyberCompassTheme { ErrorCard("Server unreachable", null, currentComposer, 0, 2) } }
        rule.onNodeWithText("Server unreachable").assertIsDisplayed()
    }
}
