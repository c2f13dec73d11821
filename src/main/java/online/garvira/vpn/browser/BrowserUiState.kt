/*
 * Holds the browser screen's state as one immutable data class value, starting with a single
 * default tab selected at index 0 and derived here only by the activeTab lookup.
 */
package online.garvira.vpn.browser

data class BrowserUiState(
    val tabs: List<BrowserTab> = listOf(BrowserTab()),
    val activeTabIndex: Int = 0,
    val isTorMode: Boolean = false,
    val torState: TorState = TorState.STOPPED,
    val showTabs: Boolean = false,
    val showBookmarks: Boolean = false,
    val showHistory: Boolean = false,
    val showMenu: Boolean = false,
    val bookmarks: List<BookmarkEntity> = emptyList(),
    val history: List<HistoryEntity> = emptyList(),
    val adBlockEnabled: Boolean = true,
    val jsEnabled: Boolean = true,
    val showBridgeDialog: Boolean = false,
    val bridgeText: String = "",
    val bootstrapProgress: Int = 0
) {
    /**
     * An out-of-range index, such as 3 with two tabs or any index with an empty list, yields a new
     * default tab instead of throwing.
     */
    val activeTab: BrowserTab get() = tabs.getOrElse(activeTabIndex) { BrowserTab() }
}
