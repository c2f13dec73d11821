/*
 * Draws an in-app browser in Compose: a Normal/Tor mode toggle, an address bar, a load progress
 * line, the active tab's WebView with a tabs, bookmarks or history panel over it, a bottom
 * toolbar, and a Tor bridge dialog. BrowserScreen collects BrowserViewModel.state and passes each
 * snapshot down, so the composables only read state and send user input back as view-model calls.
 * Page events flow the other way, from the WebView clients into the view model, and the new state
 * recomposes the screen. The WebView in use is shared through webViewRef, which createWebView
 * fills before its first load and which back, forward and reload act on.
 */
@file:Suppress("UNCHECKED_CAST")

package online.garvira.vpn.browser

import android.content.Context
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController

import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.borderColor
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.vpn.CyberVpnService

/*
 * The browser screen. Its click actions, list contents and WebView callbacks are the dispatcher
 * classes beside it (BrowserViewModelGetterLambda, BrowserScreenCallback, WebViewCallback ...),
 * which call the plain functions below; those return Any because the dispatchers hand their
 * results on as Object.
 */

private val torPurple = Color(4286400152L)

/** A click action of [BrowserViewModelGetterLambda]; [kind] picks the view-model call. */
private fun action(viewModel: BrowserViewModel, kind: Int) = BrowserViewModelGetterLambda(viewModel, kind) as () -> Unit

/**
 * Top-level screen; every value read below is taken again on each recomposition that a new state
 * emission causes.
 */
@Composable
fun BrowserScreen(viewModel: BrowserViewModel = hiltViewModel()) {
    // Kept as a State and not just its value so that callbacks such as the back handler can read
    // the latest state when they fire, not the snapshot captured when they were built.
    val stateHolder = viewModel.state.collectAsState()
    val uiState = stateHolder.value
    val tab = uiState.activeTab
    // Holds the live WebView of the active tab. It stays null until the AndroidView factory has
    // run, and until then back, forward and reload do nothing.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    // Local editable copy of the address, seeded once with the tab's URL. Typing changes only this
    // copy until Go is pressed, and page changes reach it through the first LaunchedEffect below.
    val urlText = remember { mutableStateOf(tab.url) }
    // Attached to the address field so that navigateToUrl can call freeFocus on it after Go.
    val focusRequester = remember { FocusRequester() }
    // Turns the tab's 0–100 progress into a 0–1 target and animates towards it; e.g. progress 40
    // animates to 0.4 instead of jumping there.
    val tabProgress = animateFloatAsState(tab.progress / 100f, label = "tabProgress")

    // The address bar shows the active tab's page whenever it changes.
    LaunchedEffect(tab.id, tab.url) { setUrlText(urlText, tab.url) }
    // In Tor mode the WebView goes through Tor's SOCKS port once Tor is connected.
    LaunchedEffect(uiState.isTorMode, uiState.torState) {
        // The effect reruns on any change of mode or Tor state but sets the proxy only in the
        // combined case. Because of that, switching the mode on early still gets the proxy once
        // Tor later reaches CONNECTED.
        if (uiState.isTorMode && uiState.torState == TorState.CONNECTED) setTorProxy(viewModel.torManager)
    }
    // Back is intercepted only when there is a panel to close or a page to go back to; otherwise
    // the system handles it. The handler's arguments (state holder and webViewRef) are those of
    // onBackPressed.
    BackHandler(
        enabled = uiState.showTabs || uiState.showBookmarks || uiState.showHistory || tab.canGoBack,
        onBack = BiometricRetryAction(viewModel, stateHolder, webViewRef, 0) as () -> Unit
    )

    // Layout from top to bottom: mode toggle, the optional Tor status, the address row, the
    // optional progress line, the page area taking the remaining height, and the bottom bar.
    Column(Modifier.fillMaxSize().background(backgroundDark)) {
        // Index 1 marks the Tor option as selected and index 0 marks the Normal option.
        TabRow(selectedTabIndex = if (uiState.isTorMode) 1 else 0, containerColor = cardDark) {
            // TorToggle returns the row's composable content, which is invoked here with the
            // current composer.
            TorToggle(stateHolder, viewModel)(currentComposer, 0)
        }
        if (uiState.isTorMode) TorStatus(uiState, viewModel)
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Built from navigateToUrl's arguments and handed to the Go key action, so pressing Go
            // reads urlText at that moment.
            val navigate = BiometricRetryAction(viewModel, focusRequester, urlText, 1) as () -> Unit
            // Each keystroke goes through WebViewCallback into urlText only; nothing is loaded
            // until the Go key fires navigate.
            OutlinedTextField(
                value = urlText.value,
                onValueChange = WebViewCallback(urlText, 1) as (String) -> Unit,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                singleLine = true,
                placeholder = { Text(if (uiState.isTorMode) S.searchOnion else S.searchOrUrl, color = textDim) },
                leadingIcon = { ComposableSingletonsBrowserScreenKt.lambda_10(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(onGo = BrowserTorCallback(navigate, 1) as KeyboardActionScope.() -> Unit),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = if (uiState.isTorMode) torPurple else accentIndigo,
                    unfocusedBorderColor = borderColor,
                    focusedTextColor = textPrimary,
                    unfocusedTextColor = textPrimary,
                ),
            )
            // The count is shown only when blocking is on and the active tab has blocked at least
            // one item, so a zero count hides it.
            if (uiState.adBlockEnabled && tab.blockedAds > 0) {
                Text("\uD83D\uDEE1 ${tab.blockedAds}", color = greenOnline, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // The progress line occupies its 2 dp only while the tab is loading, so the page area
        // below it shifts by that height.
        if (tab.isLoading) {
            // Progress is passed as a lambda, so the animated value is read when the indicator
            // draws and not when this composable runs.
            LinearProgressIndicator(
                progress = BrowserValueLambda(tabProgress, 0) as () -> Float,
                modifier = Modifier.fillMaxWidth().height(2.dp),
                color = if (uiState.isTorMode) torPurple else accentIndigo,
            )
        }
        // The page area takes all the height left over. The WebView stays composed underneath
        // while a panel is drawn on top of it.
        Box(Modifier.weight(1f)) {
            // The new WebView is handed to a callback built with webViewRef, the arguments of
            // setWebViewRef.
            BrowserWebView(uiState, viewModel, WebViewCallback(webViewRef, 0) as (WebView) -> Unit)
            // At most one panel is shown. If several flags are set, tabs win over bookmarks and
            // bookmarks win over history, the same order in which onBackPressed closes them.
            when {
                uiState.showTabs -> TabsGrid(uiState, viewModel)
                uiState.showBookmarks -> BookmarksList(uiState, viewModel)
                uiState.showHistory -> HistoryList(uiState, viewModel)
            }
        }
        // Gets webViewRef because its back, forward and reload buttons act on the WebView itself,
        // not on the view model.
        BottomBar(uiState, viewModel, webViewRef)
    }
    // Placed outside the Column; AlertDialog opens in its own window, so where it sits in the
    // layout does not matter.
    if (uiState.showBridgeDialog) BridgeDialog(uiState, viewModel)
}

/**
 * Toolbar with page navigation, home, the tab count and the overflow menu. The back and forward
 * buttons stay clickable; their dimmed tint only reflects the tab's canGoBack and canGoForward
 * flags.
 */
@Composable
private fun BottomBar(uiState: BrowserUiState, viewModel: BrowserViewModel, webViewRef: MutableState<WebView?>) {
    val tab = uiState.activeTab
    Row(
        Modifier.fillMaxWidth().background(cardDark).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // These three take only webViewRef, the single parameter of goBackPage, goForwardPage and
        // reloadPage.
        IconButton(onClick = BrowserStateGetterLambda(webViewRef, 0) as () -> Unit) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = if (tab.canGoBack) textPrimary else textDim)
        }
        IconButton(onClick = BrowserStateGetterLambda(webViewRef, 1) as () -> Unit) {
            Icon(Icons.AutoMirrored.Filled.ArrowForward, "Forward", tint = if (tab.canGoForward) textPrimary else textDim)
        }
        IconButton(onClick = BrowserStateGetterLambda(webViewRef, 2) as () -> Unit) {
            Icon(Icons.Filled.Refresh, S.refresh, tint = textPrimary)
        }
        // The integer given to action is read by BrowserViewModelGetterLambda to pick the
        // view-model call, so changing a number here changes which call runs.
        IconButton(onClick = action(viewModel, 21), modifier = Modifier.semantics { contentDescription = "Home" }) {
            ComposableSingletonsBrowserScreenKt.lambda_12(currentComposer, 0)
        }
        // Shows the number of open tabs inside a rounded outline; e.g. three tabs show 3.
        IconButton(onClick = action(viewModel, 12), modifier = Modifier.semantics { contentDescription = S.tabs }) {
            Box(Modifier.size(22.dp).border(1.5.dp, textPrimary, RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center) {
                Text("${uiState.tabs.size}", color = textPrimary, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
            }
        }
        // The Box gives the DropdownMenu the menu button as its anchor, so the menu opens next to
        // the button.
        Box {
            IconButton(onClick = action(viewModel, 16), modifier = Modifier.semantics { contentDescription = "Menu" }) {
                ComposableSingletonsBrowserScreenKt.lambda_8(currentComposer, 0)
            }
            // Whether the menu is open lives in the view model's showMenu flag, so a tap outside
            // the menu has to go through a view-model call to clear it.
            DropdownMenu(expanded = uiState.showMenu, onDismissRequest = action(viewModel, 20), containerColor = cardDark) {
                // Menu entries use different kinds from the bare toggles elsewhere (e.g. 5 here
                // and 12 on the tab-count button). That fits the *FromMenu functions below, which
                // close the menu before acting.
                MenuItem(S.newTab, action(viewModel, 4))
                MenuItem(S.tabs, action(viewModel, 5))
                MenuItem(S.bookmarks, action(viewModel, 6))
                MenuItem(S.historyTitle, action(viewModel, 7))
                MenuItem(S.addBookmark, action(viewModel, 8))
                // New identity is offered only in Tor mode.
                if (uiState.isTorMode) MenuItem(S.newIdentity, action(viewModel, 9))
                // Entries with a checked value show a check mark when it is true and an empty text
                // when it is false.
                MenuItem(S.adBlock, action(viewModel, 17), checked = uiState.adBlockEnabled)
                MenuItem(S.javaScript, action(viewModel, 18), checked = uiState.jsEnabled)
            }
        }
    }
}

/**
 * With checked null the item has no trailing slot at all. Any Boolean value adds a trailing text
 * that is a check mark or empty.
 */
@Composable
private fun MenuItem(text: String, onClick: () -> Unit, checked: Boolean? = null) {
    DropdownMenuItem(
        text = { Text(text, color = textPrimary) },
        onClick = onClick,
        trailingIcon = if (checked != null) ({ Text(if (checked) "✓" else "", color = accentIndigo) }) else null,
    )
}

/** Tor's state under the mode toggle; while it starts, the bootstrap progress and a Cancel. */
@Composable
private fun TorStatus(uiState: BrowserUiState, viewModel: BrowserViewModel) {
    Column(Modifier.fillMaxWidth().background(cardDark).padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This is a when expression with no else branch, so it must cover every TorState
            // value, and a new value needs a case here before the code compiles.
            val (text, color) = when (uiState.torState) {
                TorState.STOPPED -> S.torStopped to textDim
                // e.g. bootstrapProgress 45 shows the connecting text followed by "45%".
                TorState.STARTING -> "${S.torConnecting} ${uiState.bootstrapProgress}%" to textPrimary
                TorState.CONNECTED -> S.torConnected to greenOnline
                TorState.ERROR -> S.torError to redOffline
            }
            Text(text, color = color, style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
            // Cancel is offered only while Tor is starting.
            if (uiState.torState == TorState.STARTING) {
                TextButton(onClick = action(viewModel, 15)) { ComposableSingletonsBrowserScreenKt.lambda_11(this, currentComposer, 0) }
            }
        }
        if (uiState.torState == TorState.STARTING) {
            Text(S.torWait, color = textDim, style = MaterialTheme.typography.labelSmall)
            // Its lambda carries uiState, which is getBootstrapFraction's argument, so the bar
            // follows the same 0–100 value as the text, scaled to 0–1.
            LinearProgressIndicator(
                progress = BrowserValueLambda(uiState, 2) as () -> Float,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                color = torPurple,
            )
        }
    }
}

/** How Tor connects: over the VPN or a default bridge, direct, or with the user's bridges. */
@Composable
private fun BridgeDialog(uiState: BrowserUiState, viewModel: BrowserViewModel) {
    // There are four ways out: the default-bridge button, the direct button, the custom-bridges
    // button, and dismissal. Dismissing the dialog uses kind 11 while the dismiss button uses kind
    // 0.
    AlertDialog(
        onDismissRequest = action(viewModel, 11),
        confirmButton = { ComposableSingletonsBrowserScreenKt.lambda_1(currentComposer, 0) },
        dismissButton = {
            TextButton(onClick = action(viewModel, 0)) { ComposableSingletonsBrowserScreenKt.lambda_2(this, currentComposer, 0) }
        },
        title = { ComposableSingletonsBrowserScreenKt.lambda_3(currentComposer, 0) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Read straight from CyberVpnService when the dialog composes, not from uiState.
                Text(if (CyberVpnService.isConnected()) S.vpnActive else S.vpnRequired, color = textDim, style = MaterialTheme.typography.bodySmall)
                Button(onClick = action(viewModel, 1), modifier = Modifier.fillMaxWidth()) {
                    ComposableSingletonsBrowserScreenKt.lambda_4(this, currentComposer, 0)
                }
                OutlinedButton(onClick = action(viewModel, 10), modifier = Modifier.fillMaxWidth()) {
                    ComposableSingletonsBrowserScreenKt.lambda_5(this, currentComposer, 0)
                }
                Text(S.pasteBridges, color = textPrimary, style = MaterialTheme.typography.bodySmall)
                // The field shows uiState.bridgeText and writes each change back through the view
                // model, so it holds only what the view model has stored.
                OutlinedTextField(
                    value = uiState.bridgeText,
                    onValueChange = BrowserViewModelStringLambda(viewModel, 0) as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ComposableSingletonsBrowserScreenKt.lambda_6(currentComposer, 0) },
                    minLines = 3,
                )
                // connectTorWithBridges takes no arguments, so it works from the view model's copy
                // of the bridge text.
                Button(onClick = action(viewModel, 2), modifier = Modifier.fillMaxWidth()) {
                    ComposableSingletonsBrowserScreenKt.lambda_7(this, currentComposer, 0)
                }
            }
        },
        containerColor = cardDark,
    )
}

/** The active tab's page: one WebView per tab, made by [createWebView] and kept up by [bindWebView]. */
@Composable
fun BrowserWebView(uiState: BrowserUiState, viewModel: BrowserViewModel, onWebViewCreated: (WebView) -> Unit) {
    // Keying on the tab id discards the old AndroidView and runs the factory again when the active
    // tab changes, so each switch builds a new WebView for the new tab's URL.
    val tab = uiState.activeTab
    key(tab.id) {
        // The factory runs once per key; update runs after it and again on later recompositions,
        // so bindWebView sees each new uiState.
        AndroidView(
            factory = ScreenContextLambda(uiState, viewModel, onWebViewCreated, tab, 0) as (Context) -> WebView,
            modifier = Modifier.fillMaxSize(),
            update = BrowserScreenCallback(uiState, viewModel, 1) as (WebView) -> Unit,
        )
    }
}

/**
 * Two-column grid of the open tabs with a new-tab button in the header; the grid's items are
 * filled by a callback that carries populateTabs' arguments.
 */
@Composable
fun TabsGrid(uiState: BrowserUiState, viewModel: BrowserViewModel) {
    Panel {
        PanelHeader("${S.tabs} (${uiState.tabs.size})") {
            IconButton(onClick = action(viewModel, 3), modifier = Modifier.semantics { contentDescription = S.newTab }) {
                ComposableSingletonsBrowserScreenKt.lambda_9(currentComposer, 0)
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = BrowserScreenCallback(uiState, viewModel, 3) as LazyGridScope.() -> Unit,
        )
    }
}

/**
 * The clear button appears only when there is history, and an empty history shows a placeholder
 * text in place of the list.
 */
@Composable
fun HistoryList(uiState: BrowserUiState, viewModel: BrowserViewModel) {
    Panel {
        PanelHeader(S.historyTitle) {
            if (uiState.history.isNotEmpty()) {
                TextButton(onClick = action(viewModel, 19)) { Text(S.clearHistoryTitle, color = redOffline) }
            }
        }
        if (uiState.history.isEmpty()) {
            Text(S.noHistory, color = textDim, modifier = Modifier.padding(vertical = 16.dp))
        } else {
            LazyColumn(content = BrowserScreenCallback(uiState, viewModel, 2) as LazyListScope.() -> Unit)
        }
    }
}

/**
 * The header has no actions. An empty list shows a placeholder text, and otherwise the rows come
 * from a callback that carries populateBookmarks' arguments.
 */
@Composable
fun BookmarksList(uiState: BrowserUiState, viewModel: BrowserViewModel) {
    Panel {
        PanelHeader(S.bookmarks) {}
        if (uiState.bookmarks.isEmpty()) {
            Text(S.noBookmarks, color = textDim, modifier = Modifier.padding(vertical = 16.dp))
        } else {
            LazyColumn(content = BrowserScreenCallback(uiState, viewModel, 0) as LazyListScope.() -> Unit)
        }
    }
}

/**
 * Fills the whole page area with an opaque background, so the panel hides the WebView beneath it
 * in the Box.
 */
@Composable
private fun Panel(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(backgroundDark).padding(horizontal = 12.dp, vertical = 8.dp)) { content() }
}

/**
 * The title takes the remaining width with weight 1, which pushes the actions to the right end.
 */
@Composable
private fun PanelHeader(title: String, actions: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = textPrimary, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        actions()
    }
}

/** One bookmark row: opens the page (and closes the panel), or deletes the bookmark. */
@Composable
private fun BookmarkItem(bookmark: BookmarkEntity, viewModel: BrowserViewModel) {
    // The row click runs navigateTo and then toggleBookmarks; the panel is open whenever this row
    // is shown, so the toggle closes it.
    Row(
        Modifier.fillMaxWidth()
            .clickable { viewModel.navigateTo(bookmark.url); viewModel.toggleBookmarks() }
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no content description.
        Icon(Icons.Filled.Bookmark, null, Modifier.size(18.dp), tint = accentIndigo)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // The title and URL are each cut to one line and end in an ellipsis when too long.
            Text(bookmark.title, color = textPrimary, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(bookmark.url, color = textDim, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The delete button handles its own tap inside the clickable row, so deleting does not
        // also open the bookmark.
        IconButton(onClick = { viewModel.deleteBookmark(bookmark.id) }) {
            Icon(Icons.Filled.Delete, "Delete", Modifier.size(18.dp), tint = textDim)
        }
    }
}

/** Content of the Normal option of the mode toggle (TorLabel is the Tor one). */
internal fun NormalLabel(state: State<BrowserUiState>): @Composable () -> Unit = {
    val selected = !state.value.isTorMode
    Text("Normal", color = if (selected) accentIndigo else textDim, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
}

/** Sends the WebView's traffic through Tor's SOCKS port. */
private fun setTorProxy(torManager: TorManager) {
    val config = ProxyConfig.Builder().addProxyRule("socks://${torManager.socksHost}:${torManager.socksPort}").build()
    // ProxyController's override applies to the app's WebViews as a whole, not to one instance, so
    // it also covers WebViews created after this call.
    ProxyController.getInstance().setProxyOverride(config, RunnableExecutor(1), BrowserTaskRunnable(1))
}

// ── The WebView ──

fun createWebView(uiState: BrowserUiState, viewModel: BrowserViewModel, onWebViewCreated: (WebView) -> Unit, tab: BrowserTab, context: Context): WebView =
    WebView(context).apply {
        // JavaScript and ad blocking take the switches' values at creation; later changes reach
        // this instance through bindWebView.
        settings.javaScriptEnabled = uiState.jsEnabled
        // The client reports page start, blocked-ad counts and page finish to the view model.
        // After each finish it also pushes this WebView's back and forward availability, which
        // drives the toolbar tints and the back handler.
        webViewClient = PrivacyWebViewClient(
            viewModel.adBlocker,
            onPageStarted = BrowserViewModelStringLambda(viewModel, 1) as (String) -> Unit,
            onBlockedAds = { viewModel.updateBlockedAds(it) },
            onPageFinished = { url, title ->
                viewModel.onPageFinished(url, title)
                viewModel.updateCanGoBackForward(canGoBack(), canGoForward())
            },
        ).apply { adBlockEnabled = uiState.adBlockEnabled }
        // Progress and title changes go to the view model through the string-lambda dispatcher
        // with kinds 2 and 3.
        webChromeClient = PrivacyChromeClient(
            onProgress = BrowserViewModelStringLambda(viewModel, 2) as (Int) -> Unit,
            onTitle = BrowserViewModelStringLambda(viewModel, 3) as (String) -> Unit,
        )
        // Registered before loadUrl, so webViewRef already points at this instance when its first
        // page starts loading.
        onWebViewCreated(this)
        // A blank URL leaves the new WebView empty.
        if (tab.url.isNotBlank()) loadUrl(tab.url)
    }

/** Applies the switches and loads the active tab's URL when it is not the page shown. */
fun bindWebView(uiState: BrowserUiState, viewModel: BrowserViewModel, webView: WebView): Any {
    // Runs on every update pass, so each call reapplies both switches. The safe cast leaves ad
    // blocking untouched if another client is installed.
    webView.settings.javaScriptEnabled = uiState.jsEnabled
    (webView.webViewClient as? PrivacyWebViewClient)?.adBlockEnabled = uiState.adBlockEnabled
    val url = uiState.activeTab.url
    // Loads only when the tab's URL differs from the page the WebView shows, for example after
    // navigateTo has stored a new one; an equal URL leaves the page alone instead of reloading it
    // on every recomposition.
    if (url.isNotBlank() && url != webView.url) webView.loadUrl(url)
    // Unit is returned as Any for the dispatchers that pass results on as Object.
    return Unit
}

fun setWebViewRef(webViewRef: MutableState<WebView?>, webView: WebView): Any {
    // Called once per created WebView, so the reference always follows the most recently built
    // instance.
    webViewRef.value = webView
    return Unit
}

/**
 * With no WebView yet the safe call yields null, and Unit is returned instead.
 */
fun goBackPage(webViewRef: MutableState<WebView?>): Any = webViewRef.value?.goBack() ?: Unit

fun goForwardPage(webViewRef: MutableState<WebView?>): Any = webViewRef.value?.goForward() ?: Unit

fun reloadPage(webViewRef: MutableState<WebView?>): Any = webViewRef.value?.reload() ?: Unit

/** Back closes an open panel first, then goes back in the page's history. */
fun onBackPressed(viewModel: BrowserViewModel, state: State<BrowserUiState>, webViewRef: MutableState<WebView?>): Any {
    // Reads state.value when Back is pressed, not the value from when the handler was built.
    val uiState = state.value
    // Closes only one panel per press, in tabs, bookmarks, history order. With no panel open it
    // steps back in the WebView, which is the case when only canGoBack enabled the handler.
    when {
        uiState.showTabs -> viewModel.toggleTabsView()
        uiState.showBookmarks -> viewModel.toggleBookmarks()
        uiState.showHistory -> viewModel.toggleHistory()
        else -> webViewRef.value?.goBack()
    }
    // The result of the chosen call is dropped, and Unit is returned.
    return Unit
}

// ── The address bar ──

fun setUrlText(urlText: MutableState<String>, text: String): Any {
    // Overwrites any text the user was typing whenever the active tab or its URL changes.
    urlText.value = text
    return Unit
}

/** Opens what the address bar holds: a URL, a bare domain or a search (BrowserViewModel.navigateTo). */
fun navigateToUrl(viewModel: BrowserViewModel, focusRequester: FocusRequester, urlText: MutableState<String>): Any {
    // Surrounding spaces are removed, e.g. "  example.com " is sent as "example.com", and
    // whitespace-only text sends nothing.
    val text = urlText.value.trim()
    if (text.isNotEmpty()) viewModel.navigateTo(text)
    // freeFocus is called whether or not anything was sent.
    focusRequester.freeFocus()
    return Unit
}

/**
 * The scope is ignored; the Go key just runs the stored navigate action.
 */
fun onKeyboardAction(action: () -> Unit, scope: KeyboardActionScope): Any = action()

/**
 * Runs a stored click action and returns its result as Any.
 */
fun invokeAction(action: () -> Unit): Any = action()

// ── Progress ──

fun getTabProgress(progress: State<Float>): Float = progress.value

/**
 * Scales Tor's 0–100 percent to the 0–1 range the indicator expects; e.g. 75 becomes 0.75.
 */
fun getBootstrapFraction(uiState: BrowserUiState): Float = uiState.bootstrapProgress / 100f

// ── Lists ──

fun populateTabs(uiState: BrowserUiState, viewModel: BrowserViewModel, scope: LazyGridScope): Any {
    // The item callbacks index into this captured list, so they see the tabs as of this
    // composition.
    val tabs = uiState.tabs
    // Keyed by tab id, so each cell keeps its identity when tabs are added or closed around it.
    scope.items(
        tabs.size,
        key = TabsIndexedKey({ _, tab -> tab.id }, tabs) as (Int) -> Any,
        contentType = TabsGridKeyLambda(tabs),
        itemContent = TabsGridItemLambda(tabs, viewModel, uiState) as @Composable LazyGridItemScope.(Int) -> Unit,
    )
    // Unit is returned as Any for the dispatcher.
    return Unit
}

fun populateHistory(uiState: BrowserUiState, viewModel: BrowserViewModel, scope: LazyListScope): Any {
    val history = uiState.history
    // History rows are keyed by entry id. Like all lazy-list keys these must be unique, or the
    // list throws when it lays them out.
    scope.items(
        history.size,
        key = HistoryItemKey({ it.id }, history) as (Int) -> Any,
        contentType = HistoryItemContentType(HistoryKeyDefault, history),
        itemContent = HistoryItemContent(history, viewModel) as @Composable LazyItemScope.(Int) -> Unit,
    )
    return Unit
}

fun populateBookmarks(uiState: BrowserUiState, viewModel: BrowserViewModel, scope: LazyListScope): Any {
    // Uses the list overload of items directly, keyed by bookmark id; duplicate ids would make the
    // LazyColumn throw.
    scope.items(uiState.bookmarks, key = { it.id }) { BookmarkItem(it, viewModel) }
    return Unit
}

// ── Page events from the WebView clients ──

fun onPageStartedAction(viewModel: BrowserViewModel, url: String): Any = viewModel.onPageStarted(url)

/**
 * Forwards the WebView's 0–100 load progress; the screen animates it as a fraction.
 */
fun onProgressChangedAction(viewModel: BrowserViewModel, progress: Int): Any = viewModel.onProgressChanged(progress)

/**
 * Forwards the page title as the chrome client reports it.
 */
fun onTitleChangedAction(viewModel: BrowserViewModel, title: String): Any = viewModel.onTitleChanged(title)

// ── Actions of BrowserViewModelGetterLambda and BrowserViewModelStringLambda ──

fun newTab(viewModel: BrowserViewModel): Any = viewModel.newTab()

/**
 * Starts Tor through the default bridge.
 */
fun connectDefaultBridge(viewModel: BrowserViewModel): Any = viewModel.connectTorWithDefaultBridge()

/**
 * Starts Tor with the bridges held in the view model's bridge text.
 */
fun connectBridges(viewModel: BrowserViewModel): Any = viewModel.connectTorWithBridges()

/**
 * Stores each edit of the bridge field in the view model.
 */
fun updateBridgeText(viewModel: BrowserViewModel, text: String): Any = viewModel.updateBridgeText(text)

/**
 * Menu entries close the menu first and then act, returning the action's result.
 */
fun newTabFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.newTab()
}

fun toggleTabsFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.toggleTabsView()
}

fun toggleBookmarksFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.toggleBookmarks()
}

fun toggleHistoryFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.toggleHistory()
}

fun addBookmarkFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.addBookmark()
}

/**
 * Closes the menu and then asks for a new Tor identity; this entry exists only in Tor mode.
 */
fun newTorIdentityFromMenu(viewModel: BrowserViewModel): Any {
    viewModel.dismissMenu()
    return viewModel.newTorIdentity()
}

fun connectDirect(viewModel: BrowserViewModel): Any = viewModel.connectTorDirect()

/**
 * Closes the bridge dialog through the view model.
 */
fun dismissBridge(viewModel: BrowserViewModel): Any = viewModel.dismissBridgeDialog()

/**
 * Opens or closes the tabs panel.
 */
fun toggleTabs(viewModel: BrowserViewModel): Any = viewModel.toggleTabsView()

fun toggleBookmarks(viewModel: BrowserViewModel): Any = viewModel.toggleBookmarks()

fun toggleHistory(viewModel: BrowserViewModel): Any = viewModel.toggleHistory()

/**
 * Switches between Normal and Tor mode; the proxy is set later by BrowserScreen's effect, once Tor
 * reports CONNECTED.
 */
fun toggleTorMode(viewModel: BrowserViewModel): Any = viewModel.toggleTorMode()

/**
 * Opens or closes the overflow menu by flipping the showMenu flag.
 */
fun toggleMenu(viewModel: BrowserViewModel): Any = viewModel.toggleMenu()

/**
 * Flips ad blocking; bindWebView passes the new value to the page client.
 */
fun toggleAdBlock(viewModel: BrowserViewModel): Any = viewModel.toggleAdBlock()

/**
 * Flips JavaScript; bindWebView applies it to the WebView's settings.
 */
fun toggleJs(viewModel: BrowserViewModel): Any = viewModel.toggleJavaScript()

/**
 * Clears the history list; the panel then shows its empty placeholder.
 */
fun clearHistory(viewModel: BrowserViewModel): Any = viewModel.clearHistory()

/**
 * Closes the menu; this is also its dismiss action.
 */
fun dismissMenu(viewModel: BrowserViewModel): Any = viewModel.dismissMenu()

/** Home: the start page, the search engine that navigateTo sends searches to. */
fun goHome(viewModel: BrowserViewModel): Any = viewModel.navigateTo("https://duckduckgo.com/")

// ── Executor and listeners of the WebView proxy override ──

fun runAction(command: Runnable) = command.run()

/**
 * Runs the command at once on the calling thread, with no queue or thread switch.
 */
fun run(command: Runnable) = command.run()

/**
 * Empty body, so completion needs no further work.
 */
fun runCallback() {}

/**
 * Empty body; running it has no effect.
 */
fun runTask() {}
