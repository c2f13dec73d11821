/*
 * Runs HomeScreen against a BackendStub, with a user registered through the app's own repository.
 * It checks connecting, server choice, auto-connect and the card shown when there are no keys.
 * Keys are bought through AppSingletons use cases before the screen is shown, so the screen finds
 * them on first load. The VPN is driven by hand: ShadowVpnService decides whether a consent
 * activity is started, and the test feeds its result back. The test then takes the start intent
 * the application recorded and runs CyberVpnService with it through Robolectric. Waiting relies on
 * until, which moves the paused main looper in small steps alongside real time.
 */
package online.garvira.vpn.presentation.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.AppSingletons
import online.garvira.vpn.HiltTestHost
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.vpn.CyberVpnService
import online.garvira.vpn.vpn.ShadowVpnServiceBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnServiceBuilder::class])
class HomeScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        runBlocking { AppSingletons.authRepository.registerWithPassword("user", "secret1", "secret1", "") }
    }

    @After
    fun tearDown() {
        // fragmentEnabled sits on CyberVpnService's companion and outlives a single test, so it is
        // reset after the TLS fragment test turns it on.
        CyberVpnService.fragmentEnabled = false
        stub.stop()
    }

    /** Keys bought through the backend's purchase rule, with balance given here, and fetched. */
    private fun buy(tariff: String) = runBlocking {
        // The balance is set straight in the stub so the purchase can go through; getOrThrow fails
        // the test if paying or refreshing the keys fails.
        stub.state.users["user"]!!.balance = 1000.0
        AppSingletons.purchaseTariffUseCase.payWithBalance(tariff).getOrThrow()
        AppSingletons.getKeysUseCase.refresh().getOrThrow()
    }

    private fun showHome(onServers: () -> Unit = {}, onShop: () -> Unit = {}): HiltTestHost =
        Robolectric.buildActivity(HiltTestHost::class.java).setup().get().apply {
            setContent { CyberCompassTheme { HomeScreen(onServers, onShop) } }
        }

    /** Lets the main looper's clock run with real time until condition holds. */
    private fun until(condition: () -> Boolean) {
        // Each round advances the main looper by 20 ms, lets composition settle and sleeps 20 ms.
        // It fails with "timed out" after 10 seconds of real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun connectAsksForConsentStartsTheTunnelWithTheKeyAndDisconnectStopsIt() {
        buy("month")
        // A non-null prepare result means consent is still needed, so tapping enable starts the
        // consent activity for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val host = showHome()
        until { shown(S.tapToChange) }

        rule.onNodeWithContentDescription(S.enable).performClick()
        // The consent activity never runs; the test answers it with RESULT_OK as if the user had
        // agreed.
        val consent = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(consent.intent, Activity.RESULT_OK, null)
        rule.onNodeWithText(S.connecting).assertExists()
        val start = shadowOf(app).nextStartedService
        // The start intent must carry the access URL of the only key the stub holds for the user.
        assertEquals(stub.state.users["user"]!!.keys.single().accessUrl, start.getStringExtra(CyberVpnService.EXTRA_VLESS_URL))

        // Robolectric records started services without running them, so the service is created
        // here and given the intent with start id 1. Later commands reuse this instance.
        val service = Robolectric.buildService(CyberVpnService::class.java, start).create().startCommand(0, 1)
        // The timer reads 00:00:02 only after two seconds of looper time have passed while
        // connected.
        until { shown(S.protected) && shown("00:00:02") }

        rule.onNodeWithContentDescription(S.disable).performClick()
        // Disconnecting also goes through a start intent, handled by the same service instance
        // with start id 2.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertFalse(CyberVpnService.isConnected())
        rule.onNodeWithText(S.notConnected).assertExists()

        // connected again at once, the time counts from 0, a second a second
        rule.onNodeWithContentDescription(S.enable).performClick()
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        until { shown(S.protected) }
        // The clock jumps three seconds in one step, so the count shown follows looper time, not
        // wall time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        rule.onNodeWithText("00:00:03").assertExists()
    }

    @Test
    fun aServerChipBecomesTheFavouriteAndTapToChangeOpensTheServers() {
        // The test relies on this tariff's key offering an NL server chip.
        buy("month_max")
        var serversOpened = 0
        showHome(onServers = { serversOpened++ })
        val netherlands = "${S.flagForTag("NL")} ${S.nameForTag("NL")}"
        until { shown(netherlands) }

        rule.onNodeWithText(netherlands).performClick()
        // The choice is stored asynchronously, so the favourite tag is polled until it reads NL.
        until { runBlocking { AppSingletons.favoriteServerManager.getFavoriteTag() } == "NL" }
        rule.onNodeWithText("${S.serverLabel} $netherlands").assertExists()
        rule.onNodeWithText(S.tapToChange).performClick()
        assertEquals(1, serversOpened)
    }

    @Test
    fun autoConnectStartsTheTunnelOnEntryAndTheTlsFragmentSwitchIsStored() {
        buy("month")
        runBlocking { AppSingletons.autoConnectManager.setEnabled(true) }
        ShadowVpnService.setPrepareResult(null) // the VPN consent was given before
        showHome()

        // Auto-connect starts the service on entry without any tap; the test waits until the start
        // intent is recorded.
        until { shadowOf(app).peekNextStartedService() != null }
        assertEquals(CyberVpnService.ACTION_CONNECT, shadowOf(app).nextStartedService.action)

        // onNode needs exactly one match, so the TLS fragment switch has to be the only toggleable
        // node on the screen.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        assertTrue(CyberVpnService.fragmentEnabled)
        // The companion flag changes at once, but the stored setting is written later, so it is
        // polled.
        until { runBlocking { AppSingletons.appLockManager.isFragmentEnabled() } }
    }

    @Test
    fun withoutKeysTheCardLeadsToTheShop() {
        var shopOpened = 0
        // No key is bought in this test, so the no-keys card is shown.
        showHome(onShop = { shopOpened++ })
        rule.onNodeWithText(S.noKeysTitle).assertExists()
        rule.onNodeWithText(S.goToShop).performClick()
        assertEquals(1, shopOpened)
    }
}
