package online.garvira.vpn.browser

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no WebView provider, so androidx.webkit's ProxyController.getInstance() can't
 * work there; this shadow hands out a controller that records the overrides the app asks for
 * ("socks://127.0.0.1:9050", or "clear") and runs their listeners on the given executor.
 */
@Implements(ProxyController::class)
class ShadowProxyController {
    companion object {
        val overrides = mutableListOf<String>()

        @JvmStatic
        @Implementation
        fun getInstance(): ProxyController = Recorder
    }

    private object Recorder : ProxyController() {
        override fun setProxyOverride(config: ProxyConfig, executor: Executor, listener: Runnable) {
            overrides += config.proxyRules.joinToString { it.url }
            executor.execute(listener)
        }

        override fun clearProxyOverride(executor: Executor, listener: Runnable) {
            overrides += "clear"
            executor.execute(listener)
        }
    }
}
