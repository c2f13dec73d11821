/*
 * Shows ServersScreen against a BackendStub and checks the SE server's latency. It then changes
 * that latency in the stub, refreshes, and clicks the row, which must call the screen's callback
 * once. until polls for a text for up to 10 seconds, advancing the main looper 50 ms and sleeping
 * 20 ms each round, and fails naming the missing text.
 */
package online.garvira.vpn.presentation.servers

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import online.garvira.vpn.HiltTestHost
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.data.local.S
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.common.CyberCompassTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServersScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        stub = BackendStub().start().useAsBackend()
    }

    @After
    fun tearDown() = stub.stop()

    private fun until(text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no $text" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheServersWithLatencyRefreshesAndARowLeadsBack() {
        var back = 0
        Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
            .setContent { CyberCompassTheme { ServersScreen({ back++ }) } }
        until(S.nameForTag("SE"))
        // 55 ms is the latency the test expects the stub to report for SE at the start.
        rule.onNodeWithText("55 ms").assertExists()

        // Changed only in the stub; the screen shows it once the refresh has reloaded the list.
        stub.state.servers.single { it.tag == "SE" }.latencyMs = 230
        rule.onNodeWithContentDescription(S.refresh).performClick()
        until("230 ms")

        // Choosing a server row calls the callback passed to ServersScreen, so back goes from 0 to
        // 1.
        rule.onNodeWithText(S.nameForTag("SE")).performClick()
        assertEquals(1, back)
    }
}
