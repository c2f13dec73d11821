/*
 * Drives MainActivity under Robolectric against a BackendStub, covering the start routes (sign-in,
 * home, PIN, biometric gate), the bottom-bar tabs, a Services route and the Profile menu entries,
 * with back presses between them. Screens are found only by visible text, mostly the S strings.
 * The helpers poll by idling the main looper until a text appears, tap its first match, and press
 * back through the activity's dispatcher. Each test builds the activity itself after preparing the
 * stub and the stores, because MainActivity reads the stores when it starts.
 */
package online.garvira.vpn

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.AppLanguage
import online.garvira.vpn.data.local.S
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper

/** The program as its users start it: MainActivity, its NavHost and every route, with back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NavigationTest {
    /**
     * An empty rule launches nothing: the activity is built through Robolectric, and the rule
     * finds whatever compose content it sets.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    private lateinit var activity: ActivityController<MainActivity>

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        // The lock is cleared both before and after each test.
        noLock()
    }

    @After
    fun tearDown() {
        noLock()
        stub.stop()
    }

    // The stores outlive a test in this process: no PIN lock and no biometric gate between tests
    private fun noLock() = runBlocking { graph.appLockManagerProvider.get().run { removePin(); setBiometricGateEnabled(false) } }

    /**
     * Read afresh on each use from the current application.
     */
    private val graph get() = (androidx.test.core.app.ApplicationProvider.getApplicationContext<VpnApplication>()).generatedComponent() as SingletonCImpl

    private fun signIn() = runBlocking {
        graph.authRepositoryProvider.get().registerWithPassword("alice", "secret1", "secret1", "")
    }

    /**
     * Signing in first stores tokens, so MainActivity starts on Home; setup() then takes the
     * activity through create, start and resume.
     */
    private fun start(signedIn: Boolean = true) {
        if (signedIn) signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    // MainActivity sets its content once the stores are read, so there may be none yet
    private fun shows(text: String) =
        runCatching { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    /**
     * Each poll idles the main looper so work posted to it runs; the wait fails after 10 seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        shows(text)
    }

    private fun tap(text: String) {
        waitFor(text)
        // Matches by substring and clicks the first node, so a label shown in several places
        // always takes the first.
        rule.onAllNodesWithText(text, substring = true).onFirst().performClick()
    }

    private fun back() {
        // Back goes through the activity's dispatcher, and the looper is idled so the navigation
        // takes effect before the next check.
        activity.get().onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    /** Opens an entry of Profile's menu, checks its screen, and comes back to Profile. */
    private fun profileEntry(entry: String, shows: String) {
        start()
        tap(S.navProfile)
        waitFor("alice")
        // The first node with the Button role on Profile is tapped before the entry is looked for.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        tap(entry)
        waitFor(shows)
        back()
        // Profile is recognised again by the user name.
        waitFor("alice")
    }

    /** Opens a tab of the bottom bar and checks its screen. */
    private fun tab(label: String, shows: String) {
        start()
        tap(label)
        waitFor(shows)
    }

    @Test
    fun authIsTheStartWithoutATokenAndSignInOpensHome() {
        // alice exists only in the stub; no tokens are stored, so the start route is sign-in.
        runBlocking { stub.state.register("alice", "secret1") }
        start(signedIn = false)
        waitFor(S.authLoginBtn)
        rule.onNodeWithText(S.authUsernamePlaceholder).performTextInput("alice")
        rule.onNodeWithText(S.authPasswordPlaceholder).performTextInput("secret1")
        // The login label matches more than one node, and the last match is the one clicked.
        rule.onAllNodesWithText(S.authLoginBtn).onLast().performClick()
        waitFor(S.notConnected)
        back()
        // Back from Home finishes the activity, so sign-in is not left beneath it.
        assert(activity.get().isFinishing)
    }

    @Test
    fun homeIsTheStartWithATokenAndServersOpenFromIt() {
        signIn()
        // The stub grants alice the month tariff before the activity is built; the servers screen
        // is then recognised by the text 120 ms.
        stub.state.grantTariff(stub.state.users.getValue("alice"), stub.state.tariffs.first { it.code == "month" }, 0)
        start(signedIn = false)
        tap(S.tapToChange)
        waitFor("120 ms")
        back()
        waitFor(S.notConnected)
    }

    @Test
    fun shopBuyByCryptoOpensThePaymentRoute() {
        tab(S.navTariffs, "Месяц")
        // The third Buy button is clicked; the index follows the order of the tariff list.
        rule.onAllNodesWithText(S.buy)[2].performClick()
        tap(S.byCrypto)
        // Waits until the stub has recorded a payment and the crypto option has left the screen.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); stub.state.payments.isNotEmpty() && !shows(S.byCrypto) }
        back()
        waitFor(S.checkingPayment)
    }

    @Test
    fun aSetPinLocksTheStartUntilItIsEntered() {
        signIn()
        // The PIN is stored before the activity starts; its digits are then tapped one by one by
        // their text.
        runBlocking { graph.appLockManagerProvider.get().setPin("1234") }
        start(signedIn = false)
        waitFor(S.enterPin)
        "1234".forEach { rule.onNodeWithText("$it").performClick() }
        waitFor(S.notConnected)
    }

    @Test
    fun theBiometricGateOffersAnotherAccountWhichOpensSignIn() {
        signIn()
        runBlocking { graph.appLockManagerProvider.get().setBiometricGateEnabled(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java)
        // The biometric shadow must report that authentication is possible before setup(), since
        // the gate is decided as the activity starts.
        Shadow.extract<ShadowBiometricManager>(activity.get().getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        activity.setup()
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
        tap(S.logoutAndRelogin)
        waitFor(S.authLoginBtn)
        // After the other-account choice, the stored tokens are gone.
        assert(runBlocking { !graph.tokenStorageProvider.get().isLoggedIn() })
    }

    @Test fun shopTab() = tab(S.navTariffs, "Месяц MAX")

    @Test fun browserTab() = tab(S.navBrowser, S.searchOrUrl)

    @Test fun servicesTabAndItsEsimRoute() {
        tab(S.navServices, S.smsTab)
        rule.onAllNodesWithText(S.navEsim).onFirst().performClick()
        waitFor(stub.state.esimPlans.first().country)
        back()
        waitFor(S.smsTab)
    }

    @Test fun profileTab() = tab(S.navProfile, "alice")

    /**
     * Each Profile entry test starts a fresh signed-in activity and returns to Profile with back.
     */
    @Test fun securityRoute() = profileEntry(S.security, S.biometricAtLaunch)

    @Test fun splitTunnelRoute() = profileEntry(S.splitTunneling, S.installedApps)

    @Test fun passwordGeneratorRoute() = profileEntry(S.passwordGen, S.symbols)

    @Test fun ipCheckRoute() = profileEntry(S.ipCheck, S.ipCountry)

    @Test fun speedTestRoute() = profileEntry(S.speedTest, S.startTest)

    @Test fun referralRoute() = profileEntry(S.referralProgram, S.inviteFriends)

    @Test fun languageRoute() = profileEntry(S.language, AppLanguage.EN.label)
}
