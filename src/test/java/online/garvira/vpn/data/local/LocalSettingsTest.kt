/*
 * Checks three settings stores on the Robolectric app context: AppLockManager's PIN,
 * LocaleManager's stored language driving the S strings, and ThemeManager's dark-mode flag. Fresh
 * managers read back what others wrote, which shows the values are stored and not only held by one
 * instance.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pinThatIsSetVerifiesAndARemovedOneNoLongerLocks() = runBlocking {
        val lock = AppLockManager(context)
        lock.setPin("1234")
        // Setting a PIN also turns the lock on.
        assertTrue(lock.isLockEnabled())
        assertTrue(lock.verifyPin("1234"))
        assertFalse(lock.verifyPin("4321"))

        lock.removePin()
        assertFalse(lock.hasPinSet())
        assertFalse(lock.isLockEnabled())
        assertFalse(lock.verifyPin("1234"))
    }

    @Test
    fun storedLanguageSwitchesTheStrings() = runBlocking {
        val locale = LocaleManager(context)
        // RU is the language when none is stored.
        assertEquals(AppLanguage.RU, locale.getLanguage())
        locale.setLanguage(AppLanguage.EN)
        // setLanguage also switches the S strings at once.
        assertEquals("Login:", S.login)
        assertEquals("Germany", S.nameForTag("DE"))
        locale.setLanguage(AppLanguage.ZH)
        assertEquals("用户名:", S.login)

        // S is reset to RU, and a fresh LocaleManager then brings back ZH, so the choice is read
        // from storage.
        S.setLanguage(AppLanguage.RU)
        S.setLanguage(LocaleManager(context).getLanguage())
        assertEquals("用户名:", S.login)
        locale.setLanguage(AppLanguage.RU)
        assertEquals("Логин:", S.login)
    }

    @Test
    fun darkModeIsStoredAndReadBackDefaultingToDark() = runBlocking {
        val theme = ThemeManager(context)
        // Dark mode is on when nothing is stored.
        assertTrue(theme.isDarkMode().first())
        theme.setDarkMode(false)
        // A new instance reads false, so the setting was stored.
        assertFalse(ThemeManager(context).isDarkMode().first())
    }
}
