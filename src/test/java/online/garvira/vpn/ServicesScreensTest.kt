/*
 * Renders the Services tab's screens (the hub, proxies, SMS numbers and eSIM) inside HiltTestHost,
 * so their view models come from the app's Hilt graph, with a BackendStub as server and a user
 * olga registered before each test. Timing is steered in two ways. Synchronizing on the stub's
 * state keeps its answers back while the test types or taps. smsModel wraps the app's OkHttp
 * client with an interceptor that fails, counts or delays chosen requests. Assertions check the
 * screen and what the stub recorded: payments and their status, SMS orders, balances, proxies and
 * the clipboard.
 */
package online.garvira.vpn

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.di.NetworkModule
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.presentation.esim.EsimScreen
import online.garvira.vpn.presentation.services.ServicesScreen
import online.garvira.vpn.presentation.sms.SmsScreen
import online.garvira.vpn.presentation.sms.SmsViewModel
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The Services tab's screens with their view models from the app's Hilt graph, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ServicesScreensTest {
    /**
     * No activity is launched by the rule; each test calls setContent on the host built in setUp.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    private lateinit var host: HiltTestHost
    private lateinit var graph: DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        val app = ApplicationProvider.getApplicationContext<VpnApplication>()
        graph = app.generatedComponent() as DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl
        // olga is registered before the host is built, so the screens' requests run with her
        // tokens.
        runBlocking { graph.authRepositoryProvider.get().registerWithPassword("olga", "secret1", "secret1", "") }
        host = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Polls for up to 15 seconds; the text match is exact unless substring is set.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun esimPlansAreSearchedByCountryAndBuyingOpensTheUnpaidPaymentPage() {
        // the stand-in answers once the lock is let go: the search is typed while the plans load
        synchronized(stub.state) {
            host.setContent { CyberCompassTheme { EsimScreen() } }
            // The query is typed while the stub is held, so it is in place before the plans
            // arrive.
            rule.onNode(hasSetTextAction()).performTextInput("герм")
        }
        waitForText("Германия")
        // After filtering, a plan of another country must not be listed at all.
        rule.onAllNodesWithText("Турция").assertCountEquals(0)
        // a second tap while the payment is being made starts no second payment
        synchronized(stub.state) {
            // Both taps happen while the stub is held, so the second one comes while the first
            // purchase is still waiting for an answer.
            rule.onNodeWithText("Германия").performClick()
            rule.onNodeWithText("Германия").performClick()
        }

        // waitForIdle inside the poll lets the purchase finish and the browser intent start.
        rule.waitUntil(15_000) { rule.waitForIdle(); shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        // single() fails if the double tap made two payments.
        val payment = stub.state.payments.values.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The opened page is the stub's root URL plus pay/ and the payment id.
        assertEquals(stub.rootUrl + "pay/" + payment.id, intent.dataString)
        assertEquals("de-5gb-30" to "pending", payment.item to payment.status)
        // The purchase did not set an email on the user.
        assertNull(stub.state.users["olga"]!!.email)
    }

    @Test
    fun esimPlansThatCannotBeLoadedShowWhy() {
        // With the stub stopped before the screen is composed, the load fails, and the message
        // shown includes the stub's host address.
        stub.stop()
        host.setContent { CyberCompassTheme { EsimScreen() } }
        waitForText("127.0.0.1", substring = true)
    }

    @Test
    fun smsNumberIsBoughtWithBalanceItsCodeArrivesAndAnotherIsCancelledWithRefund() {
        stub.state.users["olga"]!!.balance = 500.0
        host.setContent { CyberCompassTheme { SmsScreen() } }
        // the first price is asked for the preset pair (Telegram, USA): a later answer to it would
        // overwrite the price of the pair chosen meanwhile
        waitForText("${S.priceLabel} 90 ₽")

        // Choosing Russia replaces the preset price 90 with 60.
        rule.onNodeWithText("Россия").performClick()
        waitForText("${S.priceLabel} 60 ₽")
        rule.onNodeWithText(S.buyNumberBtn).performClick()
        waitForText(S.waitingSms)
        val first = stub.state.smsOrders.values.single()
        // 500 minus the 60 price leaves 440.
        assertEquals(440.0, stub.state.users["olga"]!!.balance, 0.0)
        rule.onNodeWithText("${S.numberLabel} ${first.phone}").assertExists()

        // the view model checks every 3 s; the stand-in's code comes on the second check
        rule.waitUntil(15_000) {
            // Each poll moves the main looper clock by one second, so the 3-second checks run
            // without real waiting.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            rule.onAllNodesWithText("${S.smsCodeLabel} ${first.code}").fetchSemanticsNodes().isNotEmpty()
        }
        // A second number is bought and cancelled; the balance is still 440 afterwards, so its
        // charge was refunded.
        rule.onNodeWithText(S.newNumber).performClick()
        rule.onNodeWithText(S.buyNumberBtn).performClick()
        waitForText(S.cancelAndRefund)
        rule.onNodeWithText(S.cancelAndRefund).performClick()
        waitForText(S.buyNumberBtn)
        assertEquals("cancelled", stub.state.smsOrders.values.last().status)
        assertEquals(440.0, stub.state.users["olga"]!!.balance, 0.0)
    }

    /** An SMS view model on the app's own client, with [hook] answering each request. */
    private fun smsModel(hook: (Interceptor.Chain) -> Response): SmsViewModel {
        // newBuilder keeps the app's own interceptors and settings; the hook is added after them
        // and may answer without reaching the network.
        val client = graph.provideOkHttpClientProvider.get().newBuilder().addInterceptor(Interceptor { hook(it) }).build()
        // The view model is built by hand around this client and passed to SmsScreen below instead
        // of coming from Hilt.
        return SmsViewModel(NetworkModule.provideApi(NetworkModule.provideRetrofit(client)))
    }

    @Test
    fun smsRequestsThatFailAreShownAndAnOlderPriceNeverReplacesANewerOne() {
        stub.state.users["olga"]!!.balance = 500.0
        // Only the first services request gets a 503 and only the first cancel throws; later ones
        // go through.
        var servicesFailures = 1
        var cancelFailures = 1
        val checks = AtomicInteger()
        val russiaPriced = CountDownLatch(1)
        // Counts the USA price requests that have finished, successfully or not.
        val usaPricesDone = AtomicInteger()
        val model = smsModel { chain ->
            val url = chain.request().url.toString()
            when {
                "sms/services" in url && servicesFailures-- > 0 -> Response.Builder().request(chain.request())
                    .protocol(Protocol.HTTP_1_1).code(503).message("Unavailable").body("".toResponseBody()).build()
                "sms/cancel" in url && cancelFailures-- > 0 -> throw IOException("Нет сети")
                "sms/check" in url -> chain.proceed(chain.request()).also { checks.incrementAndGet() }
                // the preset pair's price is answered only after the pair chosen next
                "country=usa" in url -> try {
                    // A USA price request waits, at most 15 seconds, until the Russia price
                    // request has gone through, so its older answer arrives later.
                    russiaPriced.await(15, TimeUnit.SECONDS)
                    chain.proceed(chain.request())
                } finally { usaPricesDone.incrementAndGet() }
                else -> chain.proceed(chain.request()).also { if ("country=russia" in url) russiaPriced.countDown() }
            }
        }
        host.setContent { CyberCompassTheme { SmsScreen(model) } }
        // The 503 is shown as an error; after it is dismissed, refresh asks again and the second
        // services request succeeds.
        waitForText("Ошибка 503")
        rule.onNodeWithText(S.ok).performClick()
        rule.onNodeWithText(S.refresh).performClick()

        waitForText("Россия")
        rule.onNodeWithText("Россия").performClick()
        waitForText("${S.priceLabel} 60 ₽")
        // Once both USA price requests have finished, the price shown must still be Russia's 60.
        rule.waitUntil(15_000) { usaPricesDone.get() == 2 }
        rule.waitForIdle()
        rule.onNodeWithText("${S.priceLabel} 60 ₽").assertExists()

        rule.onNodeWithText(S.buyNumberBtn).performClick()
        waitForText(S.cancelAndRefund)
        rule.onNodeWithText(S.cancelAndRefund).performClick()
        // The failed cancel is shown, and the order stays waiting in the stub.
        waitForText("Нет сети")
        assertEquals("waiting", stub.state.smsOrders.values.single().status)

        // cancelled, the order is no longer checked
        rule.onNodeWithText(S.ok).performClick()
        // The second cancel goes through and the buy button returns.
        rule.onNodeWithText(S.cancelAndRefund).performClick()
        waitForText(S.buyNumberBtn)
        val checked = checks.get()
        // Ten seconds of looper time pass; the check count must not move.
        repeat(10) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(20) }
        assertEquals(checked, checks.get())
    }

    /** The Services tab as Navigation.kt routes it, with a test page in place of the payment screen. */
    private fun showServices() = host.setContent {
        CyberCompassTheme {
            val nav = rememberNavController()
            NavHost(nav, "services") {
                composable("services") { ServicesScreen(nav) }
                composable("esim") { EsimScreen() }
                composable("payment/{paymentUrl}/{tariffCode}") {
                    Text("payment " + it.arguments?.getString("paymentUrl") + " " + it.arguments?.getString("tariffCode"))
                }
            }
        }
    }

    @Test
    fun servicesHubReachesProxiesSmsNumbersAndEsim() {
        showServices()
        // The hub is ready once the one-day proxy product is listed.
        waitForText("Прокси 1 день")
        rule.onNodeWithText(S.smsTab).performClick()
        waitForText(S.selectService)
        rule.onNodeWithText(S.navEsim).performClick()
        waitForText(S.esimTitle)
    }

    @Test
    fun proxyIsBoughtOnTheChosenServerWithBalanceCopiedAndPaidByCardOnThePaymentPage() {
        val user = stub.state.users["olga"]!!
        user.balance = 100.0
        user.email = "olga@mail.test"
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        showServices()
        waitForText("Прокси 1 день")

        // The DE server is picked by its flag and tag before buying.
        rule.onNodeWithText("${S.flagForTag("DE")} DE").performClick()
        rule.onAllNodesWithText(S.buy)[0].performClick()
        rule.onNodeWithText("${S.serverLabel} DE").assertExists()
        // Paying 39 from the balance of 100 leaves 61.
        rule.onNodeWithText("💰  ${S.fromBalance} — 39 ₽").performClick()
        waitForText(S.proxyCreated)
        val proxy = user.proxies.single()
        assertEquals("DE" to 61.0, proxy.serverTag to user.balance)
        rule.onNodeWithText(S.copy).performClick()
        rule.onNodeWithText(S.copied).assertExists()
        // Copy puts the proxy's connection string on the clipboard.
        assertEquals(proxy.connection, clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.onNodeWithText(S.close).performClick()

        // The clipboard is cleared so the next check shows that tapping the listed proxy copies it
        // again.
        clipboard.clearPrimaryClip()
        waitForText("DE · ${proxy.ip}:${proxy.port}")
        rule.onNodeWithText("DE · ${proxy.ip}:${proxy.port}").performClick()
        assertEquals(proxy.connection, clipboard.primaryClip!!.getItemAt(0).text.toString())

        rule.onAllNodesWithText(S.buy)[0].performClick()
        // Paying by card creates a pending payment and opens the payment route instead of charging
        // the balance.
        rule.onNodeWithText("💳  ${S.byCard} — 39 ₽").performClick()
        waitForText("payment", substring = true)
        val payment = stub.state.payments.values.single()
        // The route receives the payment URL (root plus pay/ and the id) and the code proxy.
        rule.onNodeWithText("payment ${stub.rootUrl}pay/${payment.id} proxy").assertExists()
        assertEquals("pending", payment.status)
    }
}
