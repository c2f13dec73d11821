/*
 * Drives the Shop tab and the payment page through the Compose test rule, inside a Robolectric
 * HiltTestHost activity whose backend is a BackendStub started fresh for each test. setUp installs
 * the keystore and points the app at the stub before the activity is built, so the Hilt singletons
 * created with the activity talk to that stub; tearDown stops it. The helpers share the activity,
 * the stub and the NavHostController captured in showShop. Tests sign up through the real
 * repository, compose a two-route graph and open the month tariff's chooser, then check both the
 * screen and the stub's recorded users and payments. Network answers are posted to Robolectric's
 * paused main looper, so every wait idles that looper itself.
 */
package online.garvira.vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.presentation.payment.PaymentWebViewScreen
import online.garvira.vpn.presentation.shop.ShopScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Shop tab and the payment page with their Hilt view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // all the tariff cards on screen (a wider one stalls dialogs with a text field: robolectric#8460)
class ShopScreenTest {
    /**
     * An empty rule hosts no activity of its own; the content set on the HiltTestHost is the
     * composition it inspects.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    private lateinit var activity: HiltTestHost
    /**
     * Assigned inside the composition in showShop, so it can only be read after showShop has
     * composed; tests read the current route from it.
     */
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        // Runs first so the keystore is in place before the activity and its Hilt graph are built.
        AndroidKeyStoreStandIn.install()
        // The stub is started and made the backend before the activity exists, so the objects its
        // Hilt graph creates afterwards use it.
        stub = BackendStub().start().useAsBackend()
        // setup() takes the activity through create, start and resume, so it can take Compose
        // content right away.
        activity = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * The cast to the generated SingletonCImpl gives direct access to the providers the tests
     * call.
     */
    private val graph get() = (activity.application as VpnApplication).generatedComponent() as SingletonCImpl

    private fun signUp() = runBlocking {
        // Registers through the app's own repository, so the session it keeps is the one the
        // screens use.
        graph.authRepositoryProvider.get().registerWithPassword("alice", "secret1", "secret1", "")
        // getValue throws if registration created no user on the stub. The returned record is the
        // stub's live one, so tests can set its balance and read its keys.
        stub.state.users.getValue("alice")
    }

    private fun showShop() {
        activity.setContent {
            CyberCompassTheme {
                // rememberNavController returns the same controller on each recomposition, so
                // reassigning the field here keeps it stable.
                nav = rememberNavController()
                NavHost(nav, startDestination = "shop") {
                    composable("shop") { ShopScreen(nav) }
                    // The payment URL and the tariff code travel as path arguments and reach
                    // PaymentWebViewScreen as strings.
                    composable("payment/{paymentUrl}/{tariffCode}") { entry ->
                        val args = entry.arguments!!
                        PaymentWebViewScreen(nav, args.getString("paymentUrl")!!, args.getString("tariffCode")!!)
                    }
                }
            }
        }
    }

    /** Waits for [done], running what the network's answers post to the main looper. */
    private fun until(done: () -> Boolean) = rule.waitUntil(10_000) {
        // Callbacks queued on the paused main looper run only when it is idled here; waitUntil
        // alone would never see their effects.
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun waitForText(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the payment chooser of the month tariff (the third card). */
    private fun chooseMonth() {
        waitForText("Месяц")
        // Index 2 picks the third buy button, so it relies on the order of the cards. The tall
        // screen qualifier keeps every card composed, so the index stays stable.
        rule.onAllNodesWithText(S.buy)[2].performClick()
        waitForText(S.paymentMethod)
    }

    /**
     * Takes the first list the keys use case emits, which is the app's current set of keys.
     */
    private fun keys() = runBlocking { graph.provideGetKeysUseCaseProvider.get().observe().first() }

    /**
     * Depth-first search of the view tree for the first WebView, which the payment screen embeds
     * among Compose's views.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** Lets the clock of the main looper run (the payment page polls every two seconds) until [done]. */
    private fun runClockUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, so a route that never changes fails
        // with "timed out" after 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Moves the looper clock on by half a second per pass, so the two-second poll fires
            // about every fourth pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            rule.waitForIdle()
            // A short real sleep gives the network threads time to post their answers before the
            // next pass.
            Thread.sleep(10)
        }
    }

    private fun waitForPaymentPage(): String {
        // Matches the route pattern; the concrete values are then read from the arguments of the
        // back stack entry.
        until { nav.currentBackStackEntry?.destination?.route == "payment/{paymentUrl}/{tariffCode}" }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("month", args.getString("tariffCode"))
        return args.getString("paymentUrl")!!
    }

    /** Pays the month tariff by crypto and waits for the payment page's WebView to load its URL. */
    private fun openCryptoPage(): String {
        showShop()
        chooseMonth()
        rule.onNodeWithText("💰  ${S.byCrypto}").performClick()
        val url = waitForPaymentPage()
        // The page counts as loaded once the WebView's shadow records exactly this URL as the last
        // one loaded.
        until { activity.window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } == url }
        return url
    }

    @Test
    fun listsTariffsWithPricesAndBadgesAndThePromoBanner() {
        showShop()
        // This tariff name appears only after the tariff list has come back from the stub, so the
        // checks below run on loaded data.
        waitForText("Месяц MAX")
        rule.onNodeWithText("249 ₽").assertExists()
        rule.onNodeWithText("ХИТ").assertExists()
        rule.onNodeWithText("MAX").assertExists()
        rule.onNodeWithText("🔥 Скидка 20% на VPN!").assertExists()
    }

    @Test
    fun buyingWithBalanceNeedsEnoughBalanceAndThenBringsTheKey() {
        val user = signUp()
        showShop()
        chooseMonth()
        // A new user's balance cannot cover 249, so this attempt ends in the insufficient-funds
        // dialog.
        rule.onNodeWithText("💰  ${S.fromBalance} — 249 ₽").performClick()
        waitForText("Недостаточно средств на балансе: нужно 249 ₽")
        rule.onNodeWithText(S.error).assertExists()

        // Written straight to the stub's record, so the next attempt sees 300 ≥ 249 without any
        // app call.
        user.balance = 300.0
        // Closes the error dialog before the chooser is opened again.
        rule.onNodeWithText(S.done).performClick()
        chooseMonth()
        rule.onNodeWithText("💰  ${S.fromBalance} — 249 ₽").performClick()
        waitForText(S.paidFromBalance)
        // Exactly one key was issued on the stub, and the app's local list matches it by access
        // URL.
        assertEquals(1, user.keys.size)
        assertEquals(user.keys.map { it.accessUrl }, keys().map { it.accessUrl })
    }

    @Test
    fun cryptoOpensThePaymentPageWhichPollsOnBackAndLeavesWithoutAKey() {
        signUp()
        val url = openCryptoPage()
        // single() fails unless exactly one payment was created.
        val payment = stub.state.payments.values.single()
        assertEquals("crypto", payment.method)
        // The page URL is the stub root followed by "pay/" and the payment id.
        assertEquals(stub.rootUrl + "pay/" + payment.id, url)

        // Leaving the page starts a payment check, shown by the checking text; the clock then runs
        // until the app is back on the shop route.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText(S.checkingPayment)
        runClockUntil { nav.currentBackStackEntry?.destination?.route == "shop" }
        // Nothing marked the payment paid, so it stays pending and no key arrives.
        assertEquals("pending", payment.status)
        assertTrue(keys().isEmpty())
    }

    @Test
    fun thePageOfAPaidPaymentReachesItsReturnPageAndGoesBackWithTheKeyAnUnpaidOneStays() {
        val user = signUp()
        val url = openCryptoPage()
        val web = activity.window.decorView.webView()!!
        // Robolectric's WebView loads nothing: the test loads the page and hands on where it ends, as the WebView would.
        fun loadPage() = shadowOf(web).webViewClient.onPageFinished(web, (URL(url).openConnection() as HttpURLConnection).run {
            inputStream.close()
            getURL().toString()
        })

        loadPage()
        rule.waitForIdle()
        // Before payment, finishing the page load starts no check.
        assertTrue(rule.onAllNodesWithText(S.checkingPayment).fetchSemanticsNodes().isEmpty())

        // Locks the stub's state, which its server threads also use.
        synchronized(stub.state) { stub.state.markPaid(stub.state.payments.values.single().id) }
        // Once the payment is paid, the same URL ends on the return page, which starts the check
        // that brings the key and navigates back.
        loadPage()
        waitForText(S.checkingPayment)
        runClockUntil { nav.currentBackStackEntry?.destination?.route == "shop" }
        assertEquals(1, user.keys.size)
        assertEquals(user.keys.map { it.accessUrl }, keys().map { it.accessUrl })
    }

    @Test
    fun starsAreOfferedWithTelegramInstalledAndOpenTheInvoice() {
        signUp()
        showShop()
        chooseMonth()
        // No activity answers the launcher intent yet, so the stars option is not offered.
        assertTrue(rule.onAllNodesWithText("⭐  ${S.byStars} — 130 ⭐").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText(S.cancel).performClick()

        val telegram = ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")
        // Registering the activity with a MAIN/LAUNCHER filter makes the package manager report
        // that package as installed, so the stars option appears.
        shadowOf(activity.packageManager).addActivityIfNotPresent(telegram)
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            telegram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        chooseMonth()
        rule.onNodeWithText("⭐  ${S.byStars} — 130 ⭐").performClick()
        // Robolectric records the started activity instead of launching it, so the invoice intent
        // can be inspected.
        until { shadowOf(activity.application).peekNextStartedActivity() != null }
        val intent = shadowOf(activity.application).nextStartedActivity
        val payment = stub.state.payments.values.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent opens the same pay URL that the stub created for the payment.
        assertEquals(Uri.parse(stub.rootUrl + "pay/" + payment.id), intent.data)
        assertEquals("stars", payment.method)
    }

    @Test
    fun cardPaymentAsksForAnEmailSendsItAndGoesOn() {
        val user = signUp()
        showShop()
        chooseMonth()
        rule.onNodeWithText("💳  ${S.byCard} — 249 ₽").performClick()
        waitForText(S.emailRequired)
        // The email dialog holds the only text field on screen.
        rule.onNode(hasSetTextAction()).performTextInput("alice@example.com")
        rule.onNodeWithText(S.done).performClick()

        val url = waitForPaymentPage()
        // The email reached the stub's record before the payment page opened.
        assertEquals("alice@example.com", user.email)
        assertEquals(stub.rootUrl + "pay/" + stub.state.payments.values.single().id, url)
    }

    @Test
    fun aLoadErrorShowsInTheErrorDialogAndRetryReloads() {
        // The port is kept so the stub restarts on it and the address the app was given stays
        // valid.
        val port = stub.port
        stub.stop()
        showShop()
        waitForText(S.error)

        stub.start(port)
        // The error dialog's done button retries the load, which now reaches the restarted stub.
        rule.onNodeWithText(S.done).performClick()
        waitForText("Месяц MAX")
        assertTrue(rule.onAllNodesWithText(S.error).fetchSemanticsNodes().isEmpty())
    }
}
