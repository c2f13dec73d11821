package online.garvira.vpn

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import online.garvira.vpn.presentation.esim.EsimScreen
import online.garvira.vpn.presentation.sms.SmsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Services tab's screens with their view models from the app's Hilt graph, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServicesScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub
    private lateinit var host: HiltTestHost

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
        val app = ApplicationProvider.getApplicationContext<VpnApplication>()
        val graph = app.generatedComponent() as DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl
        runBlocking { graph.authRepositoryProvider.get().registerWithPassword("olga", "secret1", "secret1", "") }
        host = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
    }

    @After
    fun tearDown() = stub.stop()

    private fun waitForText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun esimPlansAreSearchedByCountryAndBuyingOpensTheUnpaidPaymentPage() {
        stub.state.users["olga"]!!.email = "olga@mail.test"
        host.setContent { CyberCompassTheme { EsimScreen() } }
        waitForText("Турция")

        rule.onNode(hasSetTextAction()).performTextInput("герм")
        rule.onAllNodesWithText("Турция").assertCountEquals(0)
        rule.onNodeWithText("Германия").performClick()

        rule.waitUntil(5000) { rule.waitForIdle(); shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        val payment = stub.state.payments.values.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(stub.rootUrl + "pay/" + payment.id, intent.dataString)
        assertEquals("de-5gb-30" to "pending", payment.item to payment.status)
    }

    @Test
    fun smsNumberIsBoughtWithBalanceItsCodeArrivesAndAnotherIsCancelledWithRefund() {
        stub.state.users["olga"]!!.balance = 500.0
        host.setContent { CyberCompassTheme { SmsScreen() } }
        waitForText("Россия")

        rule.onNodeWithText("Россия").performClick()
        waitForText("${S.priceLabel} 60 ₽")
        rule.onNodeWithText(S.buyNumberBtn).performClick()
        waitForText(S.waitingSms)
        val first = stub.state.smsOrders.values.single()
        assertEquals(440.0, stub.state.users["olga"]!!.balance, 0.0)
        rule.onNodeWithText("${S.numberLabel} ${first.phone}").assertExists()

        // the view model checks every 3 s; the stand-in's code comes on the second check
        rule.waitUntil(5000) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            rule.onAllNodesWithText("${S.smsCodeLabel} ${first.code}").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(S.newNumber).performClick()
        rule.onNodeWithText(S.buyNumberBtn).performClick()
        waitForText(S.cancelAndRefund)
        rule.onNodeWithText(S.cancelAndRefund).performClick()
        waitForText(S.buyNumberBtn)
        assertEquals("cancelled", stub.state.smsOrders.values.last().status)
        assertEquals(440.0, stub.state.users["olga"]!!.balance, 0.0)
    }
}
