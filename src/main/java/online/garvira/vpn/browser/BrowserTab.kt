/*
 * Immutable UI state of one browser tab: title, url, Tor flag, loading progress, back/forward
 * availability and blocked-ad count.
 */
package online.garvira.vpn.browser

data class BrowserTab(
    val id: Int = 0,
    val title: String = "New Tab",
    val url: String = "",
    val isTor: Boolean = false,
    val isLoading: Boolean = false,
    val progress: Int = 0,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
    val blockedAds: Int = 0,
)
