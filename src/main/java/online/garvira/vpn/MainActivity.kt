/*
 * Picks the first screen at launch: a coroutine reads login state, app-lock settings, the saved
 * language and whether the device can do biometrics, and only then sets the Compose content. That
 * content shows the PIN lock, the biometric gate or the navigation host, chosen by the shared
 * `unlocked` state. A success callback sets that state to true, which recomposes into the nav
 * host. Choosing another account clears the tokens and sends the nav host to the auth screen.
 */
package online.garvira.vpn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.LocaleManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.local.ThemeManager
import online.garvira.vpn.data.local.TokenStorage
import online.garvira.vpn.presentation.common.CyberCompassNavHost
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.presentation.common.Screen
import online.garvira.vpn.presentation.lock.BiometricGateScreen
import online.garvira.vpn.presentation.lock.LockScreen

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var tokenStorage: TokenStorage

    @Inject
    lateinit var appLockManager: AppLockManager

    @Inject
    lateinit var localeManager: LocaleManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        lifecycleScope.launch {
            val isLoggedIn = tokenStorage.isLoggedIn()
            val startDest = if (isLoggedIn) Screen.Home.route else Screen.Auth.route
            // The lock counts as enabled only when the setting is on and a PIN is stored, so a
            // switched-on lock with no PIN never shows the lock screen.
            val lockEnabled = appLockManager.isLockEnabled() && appLockManager.hasPinSet()
            val biometricEnabled = appLockManager.isBiometricEnabled()
            val biometricGateEnabled = appLockManager.isBiometricGateEnabled()

            // This is set before setContent, so the first composition already uses the saved
            // language.
            S.setLanguage(localeManager.getLanguage())

            // Either strong or weak biometrics qualify; any other status, such as no enrolled
            // biometrics, counts as unavailable.
            val biometricAvailable = BiometricManager.from(this@MainActivity)
                .canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

            // Logged-in users without a PIN lock may still be gated behind biometrics
            val needBiometricGate = isLoggedIn && !lockEnabled && biometricAvailable && biometricGateEnabled

            // This runs inside the coroutine, so nothing is composed until every read above has
            // finished.
            setContent {
                // The screen is dark until the flow's first value arrives.
                val isDark by themeManager.isDarkMode().collectAsState(initial = true)
                CyberCompassTheme(darkTheme = isDark) {
                    // The screen starts unlocked only when no gate applies. For example, a user
                    // who is logged in with no PIN, working biometrics and the gate on starts
                    // locked at the biometric gate.
                    val unlocked = remember { mutableStateOf(!lockEnabled && !needBiometricGate) }
                    var isUnlocked by unlocked
                    var loggedOut by remember { mutableStateOf(false) }
                    when {
                        // The PIN lock wins, and the next branch can never overlap it, because
                        // needBiometricGate requires !lockEnabled.
                        !isUnlocked && lockEnabled -> LockScreen(
                            activity = this@MainActivity,
                            biometricAvailable = biometricEnabled,
                            onSuccess = MainActivityOnCreateAction(unlocked, 0) as () -> Unit,
                            onVerifyPin = { pin -> appLockManager.verifyPin(pin) },
                        )
                        !isUnlocked && needBiometricGate -> BiometricGateScreen(
                            activity = this@MainActivity,
                            onSuccess = MainActivityOnCreateAction(unlocked, 1) as () -> Unit,
                            onUseAnotherAccount = {
                                lifecycleScope.launch {
                                    tokenStorage.clearTokens()
                                    // loggedOut is set before isUnlocked, so the nav host opens on
                                    // Auth instead of startDest, which is Home for a logged-in
                                    // user.
                                    loggedOut = true
                                    isUnlocked = true
                                }
                            },
                        )
                        else -> CyberCompassNavHost(if (loggedOut) Screen.Auth.route else startDest)
                    }
                }
            }
        }
    }
}

/** What the PIN screen's and the biometric gate's success run, through MainActivityOnCreateAction. */
fun unlock(isUnlocked: MutableState<Boolean>): Any = isUnlocked.run { value = true }
