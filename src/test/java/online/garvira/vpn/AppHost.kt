package online.garvira.vpn

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part of the README's start command (`mvn -B test -Dtest=AppHost`): it starts the
 * backend stand-in on this machine (port: -Dbackend.port, default 8080), then the program as its
 * users start it, MainActivity through VpnApplication under Robolectric, and prints what the
 * screen shows. Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    init {
        AndroidKeyStoreStandIn.install()
        BackendStub().start(System.getProperty("backend.port", "8080").toInt()).useAsBackend()
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // MainActivity sets its content once the stores are read
        rule.waitUntil(10_000) { runCatching { rule.onRoot().fetchSemanticsNode() }.isSuccess }
        rule.waitForIdle()
        println("== The screen shows:")
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
