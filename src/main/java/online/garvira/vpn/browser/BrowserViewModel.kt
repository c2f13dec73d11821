/*
 * Holds a browser screen's state as one immutable BrowserUiState in a StateFlow, and every change
 * replaces it with a copy. At creation it starts coroutines that mirror bookmarks, history, Tor
 * state and bootstrap progress into that state, and it restores the saved bridge text and tabs
 * once. Page events change only the active tab, through updateActiveTab and the pure transforms in
 * the companion. Tor mode starts only from the bridge dialog's connect functions, which stop Tor,
 * set its bridge options and start it again after a delay. Leaving Tor mode cancels that pending
 * start and clears the WebView proxy override, and tabs are saved when the model is cleared.
 */
package online.garvira.vpn.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.vpn.CyberVpnService

@HiltViewModel
class BrowserViewModel @Inject constructor(
    private val browserDao: BrowserDao,
    val adBlocker: AdBlocker,
    val torManager: TorManager,
    private val appLockManager: AppLockManager
) : ViewModel() {

    /**
     * The only writable copy of the state; the UI reads it through the read-only state below.
     */
    private val _state = MutableStateFlow(BrowserUiState())
    val state: StateFlow<BrowserUiState> = _state.asStateFlow()
    /** The delayed Tor start of the connect functions; leaving Tor mode cancels it. */
    private var torStartJob: Job? = null

    /**
     * The collectors run for as long as viewModelScope lives. The restores run asynchronously, so
     * the state holds BrowserUiState defaults until they finish.
     */
    init {
        viewModelScope.launch { adBlocker.load() }
        viewModelScope.launch {
            browserDao.getBookmarks().collect { bookmarks ->
                _state.update { it.copy(bookmarks = bookmarks) }
            }
        }
        viewModelScope.launch {
            browserDao.getHistory().collect { history ->
                _state.update { it.copy(history = history) }
            }
        }
        viewModelScope.launch {
            torManager.state.collect { tor ->
                _state.update { it.copy(torState = tor) }
            }
        }
        viewModelScope.launch {
            torManager.bootstrapProgress.collect { progress ->
                _state.update { it.copy(bootstrapProgress = progress) }
            }
        }
        viewModelScope.launch {
            val saved = appLockManager.getTorBridges()
            // A blank saved value leaves the default bridgeText in place.
            if (saved.isNotBlank()) _state.update { it.copy(bridgeText = saved) }
        }
        viewModelScope.launch {
            val saved = browserDao.getTabs()
            if (saved.isNotEmpty()) {
                // A restored tab keeps only its id, title, url and isTor; loading, progress,
                // blocked-ad and back/forward fields take BrowserTab defaults, and activeTabIndex
                // is left unchanged.
                val tabs = saved.map { t ->
                    BrowserTab(id = t.id, title = t.title, url = t.url, isTor = t.isTor)
                }
                _state.update { it.copy(tabs = tabs) }
            }
        }
    }

    /**
     * Reads the tab list and the index from the current value, then writes back the edited list.
     * If the index is outside the list, for example when it is empty, nothing changes.
     */
    private fun updateActiveTab(transform: (BrowserTab) -> BrowserTab) {
        val tabs = _state.value.tabs.toMutableList()
        val idx = _state.value.activeTabIndex
        if (idx in tabs.indices) {
            tabs[idx] = transform(tabs[idx])
            _state.update { it.copy(tabs = tabs) }
        }
    }

    fun onPageStarted(url: String): Unit = updateActiveTab { withStartedUrl(url, it) }
    fun onPageFinished(url: String, title: String?): Unit {
        updateActiveTab { withFinishedPage(url, title, it) }
        // Records every finished page except blank URLs and about: pages; the title falls back to
        // the URL.
        if (url.isNotBlank() && !url.startsWith("about:")) {
            viewModelScope.launch {
                browserDao.insertHistory(HistoryEntity(title = title ?: url, url = url))
            }
        }
    }
    fun onProgressChanged(progress: Int): Unit = updateActiveTab { withProgress(progress, it) }
    fun onTitleChanged(title: String): Unit = updateActiveTab { withTitle(title, it) }
    fun updateCanGoBackForward(back: Boolean, forward: Boolean): Unit = updateActiveTab { it.copy(canGoBack = back, canGoForward = forward) }
    fun updateBlockedAds(count: Int): Unit = updateActiveTab { withBlockedAds(count, it) }

    fun navigateTo(url: String) {
        val finalUrl = when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.contains(".") && !url.contains(" ") -> "https://$url"
            else -> "https://duckduckgo.com/?q=${URLEncoder.encode(url, "UTF-8")}"
        }
        updateActiveTab { withNavigatedUrl(finalUrl, it) }
    }

    fun addBookmark() {
        // A blank URL, such as that of a new tab, is never bookmarked.
        val tab = _state.value.activeTab
        if (tab.url.isBlank()) return
        viewModelScope.launch {
            // Skips the insert when that URL is already bookmarked; the lookup and the insert are
            // separate DAO calls.
            val existing = browserDao.findBookmark(tab.url)
            if (existing == null) {
                browserDao.insertBookmark(BookmarkEntity(title = tab.title, url = tab.url))
            }
        }
    }

    fun isBookmarked(): Boolean {
        // Checks the in-memory list, so a new bookmark shows here only after the DAO flow emits
        // it.
        return _state.value.bookmarks.any { it.url == _state.value.activeTab.url }
    }

    /**
     * The three panels are exclusive: opening or closing one also closes the other two.
     */
    fun toggleBookmarks() = _state.update { it.copy(showBookmarks = !it.showBookmarks, showHistory = false, showTabs = false) }
    fun toggleHistory() = _state.update { it.copy(showHistory = !it.showHistory, showBookmarks = false, showTabs = false) }
    fun toggleTabsView() = _state.update { it.copy(showTabs = !it.showTabs, showBookmarks = false, showHistory = false) }
    fun toggleMenu() = _state.update { it.copy(showMenu = !it.showMenu) }
    fun dismissMenu() = _state.update { it.copy(showMenu = false) }
    fun toggleAdBlock() = _state.update { it.copy(adBlockEnabled = !it.adBlockEnabled) }
    fun toggleJavaScript() = _state.update { it.copy(jsEnabled = !it.jsEnabled) }

    fun newTab(isTor: Boolean = _state.value.isTorMode) {
        val tabs = _state.value.tabs.toMutableList()
        // At most 10 tabs. The new id is one above the largest, so ids 1, 2 and 5 give 6, and the
        // new tab becomes active.
        if (tabs.size >= 10) return
        tabs.add(BrowserTab(id = tabs.maxOf { it.id } + 1, isTor = isTor))
        _state.update { it.copy(tabs = tabs, activeTabIndex = tabs.size - 1) }
    }

    fun closeTab(index: Int) {
        val tabs = _state.value.tabs.toMutableList()
        // The last tab is never removed; it is replaced by an empty tab whose id is the current
        // millisecond time truncated to Int.
        if (tabs.size <= 1) {
            tabs[0] = BrowserTab(id = System.currentTimeMillis().toInt(), isTor = _state.value.isTorMode)
            _state.update { it.copy(tabs = tabs, activeTabIndex = 0, showTabs = false) }
        } else {
            tabs.removeAt(index)
            // Keeps the same tab active when possible. With tabs A, B, C and C active (2), closing
            // A gives index 1. Closing C itself gives min(2, 1) = 1, so B becomes active.
            val newIdx = if (index < _state.value.activeTabIndex) _state.value.activeTabIndex - 1
                         else if (index == _state.value.activeTabIndex) minOf(index, tabs.size - 1)
                         else _state.value.activeTabIndex
            _state.update { it.copy(tabs = tabs, activeTabIndex = newIdx, showTabs = false) }
        }
    }

    fun switchTab(index: Int) {
        if (index in _state.value.tabs.indices) {
            _state.update { it.copy(activeTabIndex = index, showTabs = false) }
        }
    }

    /**
     * Clears stored tabs and then writes the list in order, with each list index stored as its
     * position. The list is read when the coroutine runs, not when this is called.
     */
    fun saveTabs() {
        // Not in viewModelScope: onCleared, the caller, runs after that scope is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            browserDao.clearTabs()
            val toSave = _state.value.tabs.mapIndexed { i, tab -> BrowserTabEntity(title = tab.title, url = tab.url, isTor = tab.isTor, position = i) }
            browserDao.saveTabs(toSave)
        }
    }

    fun deleteBookmark(id: Int) {
        viewModelScope.launch { browserDao.deleteBookmarkById(id) }
    }

    fun clearHistory() {
        viewModelScope.launch { browserDao.clearHistory() }
    }

    // ── Tor ──

    fun toggleTorMode() {
        // Leaving Tor mode drops the flag first, cancels a start that has not run yet, stops Tor,
        // and then clears the proxy override, ignoring any exception.
        if (_state.value.isTorMode) {
            _state.update { it.copy(isTorMode = false) }
            torStartJob?.cancel()
            torManager.stop()
            viewModelScope.launch {
                try {
                    androidx.webkit.ProxyController.getInstance()
                        .clearProxyOverride({ it.run() }, {})
                } catch (_: Exception) {}
            }
        } else {
            // Entering Tor mode only opens the dialog; isTorMode turns true in the connect
            // functions.
            showBridgeDialog()
        }
    }

    fun showBridgeDialog() = _state.update { it.copy(showBridgeDialog = true) }

    fun connectTorDirect() {
        // Connects with bridges turned off and no custom bridge lines.
        torManager.useBridges = false
        torManager.customBridges = ""
        torManager.stop()
        _state.update { it.copy(isTorMode = true, showBridgeDialog = false) }
        // Start Tor after a short delay
        torStartJob = viewModelScope.launch {
            delay(1000)
            torManager.start()
        }
    }

    fun connectTorWithBridges() {
        // Bridges are used only for non-blank text. The text is saved to AppLockManager even when
        // blank, so a later init restores it.
        torManager.useBridges = _state.value.bridgeText.isNotBlank()
        torManager.customBridges = _state.value.bridgeText
        viewModelScope.launch { appLockManager.setTorBridges(_state.value.bridgeText) }
        torManager.stop()
        _state.update { it.copy(isTorMode = true, showBridgeDialog = false) }
        // Start Tor after a short delay
        torStartJob = viewModelScope.launch {
            delay(1000)
            torManager.start()
        }
    }

    fun connectTorWithDefaultBridge() {
        // useBridges is true only when CyberVpnService.isConnected() returns false; no custom
        // bridge lines are set.
        torManager.useBridges = !CyberVpnService.isConnected()
        torManager.customBridges = ""
        torManager.stop()
        _state.update { it.copy(isTorMode = true, showBridgeDialog = false) }
        torStartJob = viewModelScope.launch {
            delay(1000)
            torManager.start()
        }
    }

    fun dismissBridgeDialog() = _state.update { it.copy(showBridgeDialog = false) }

    fun updateBridgeText(text: String) = _state.update { it.copy(bridgeText = text) }

    fun newTorIdentity() = torManager.newIdentity()

    override fun onCleared() {
        // Saving runs first, in its own IO scope, because viewModelScope is cancelled at this
        // point.
        saveTabs()
        super.onCleared()
    }

    /** How a page event changes the active tab (the lambdas of updateActiveTab). */
    companion object {
        @JvmStatic
        fun withStartedUrl(url: String, tab: BrowserTab) = tab.copy(url = url, isLoading = true, progress = 0)

        @JvmStatic
        fun withFinishedPage(url: String, title: String?, tab: BrowserTab) =
            tab.copy(title = title ?: url, url = url, isLoading = false, progress = 100)

        @JvmStatic
        fun withProgress(progress: Int, tab: BrowserTab) = tab.copy(progress = progress)

        @JvmStatic
        fun withTitle(title: String, tab: BrowserTab) = tab.copy(title = title)

        @JvmStatic
        fun withBlockedAds(count: Int, tab: BrowserTab) = tab.copy(blockedAds = count)

        @JvmStatic
        fun withNavigatedUrl(url: String, tab: BrowserTab) = tab.copy(url = url, isLoading = true)
    }
}
