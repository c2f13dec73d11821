/*
 * Builds the profile screen as one LazyColumn and keeps the screen's own state in remembered
 * MutableState holders: the menu flag, the logout dialog flag, the auto-connect flag, the key
 * chosen for a QR dialog and the id of the last copied proxy. ProfileScreen passes the holders
 * themselves, not their values, to ProfileScreenLambda, whose list content comes from
 * populateTabContent. That way, clicks inside the list write straight into state owned by
 * ProfileScreen. The view model's state arrives as a collected State that is read while the list
 * is built, and tab clicks go back through viewModel.selectTab. After the list, ProfileScreen
 * reads the chosen key and the logout flag to show the QR dialog or the logout alert. The small
 * internal functions at the end read or set those holders, or forward to the card content
 * builders.
 */
package online.garvira.vpn.presentation.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.EsimDto
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.QrDialog
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/**
 * Shows the value above its label, both centred in a column; the value is bold in the accent
 * colour, and the label is small and dim.
 */
@Composable fun StatItem(
    label: String,
    value: String
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = accentIndigo, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, color = textDim, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Puts the label at the left edge and the value at the right, because SpaceBetween on a full-width
 * row pushes the two texts apart.
 */
@Composable fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = textDim, style = MaterialTheme.typography.bodySmall)
        Text(value, color = textPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * This is the profile screen: the user, the settings menu, balance, the Telegram link and the
 * keys, proxies and eSIMs tabs. Every callback except onLogout defaults to a no-op, and
 * isDarkTheme defaults to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onLogout: () -> Unit,
    onNavigateToSecurity: () -> Unit = {},
    onNavigateToSplitTunnel: () -> Unit = {},
    onNavigateToPasswordGen: () -> Unit = {},
    onNavigateToIpCheck: () -> Unit = {},
    onNavigateToSpeedTest: () -> Unit = {},
    onNavigateToReferral: () -> Unit = {},
    onToggleTheme: () -> Unit = {},
    isDarkTheme: Boolean = true,
    onChangeLanguage: () -> Unit = {},
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // The State object itself is handed down, not its value, so populateTabContent reads the
    // current ProfileUiState each time the list content is built.
    val state = viewModel.state.collectAsState()
    // The holder is kept next to the delegated var so that ProfileScreen (through the var) and the
    // list's menu (through the holder) change the same flag. Setting it to true shows the
    // AlertDialog below.
    val showLogoutDialogState = remember { mutableStateOf(false) }
    var showLogoutDialog by showLogoutDialogState
    val context = LocalContext.current
    // The settings menu starts closed on every entry to the screen.
    val showMenu = remember { mutableStateOf(false) }
    // remember keeps one AutoConnectManager across recompositions, built from the context of the
    // first composition.
    val autoConnectMgr = remember { AutoConnectManager(context) }
    // Starts as false and changes only when the LaunchedEffect below has read the stored value, so
    // the menu can show the switch off for a moment even when it is enabled.
    val autoConnectOnState = remember { mutableStateOf(false) }
    var autoConnectOn by autoConnectOnState
    // Load the stored auto-connect preference once
    LaunchedEffect(Unit) {
        autoConnectOn = autoConnectMgr.isEnabled()
    }
    // The key whose QR dialog is open, with null meaning no dialog. Tapping a key card sets it,
    // and the dialog's onDismiss clears it.
    val selectedKeyState = remember { mutableStateOf<VpnKey?>(null) }
    var selectedKey by selectedKeyState
    // Passed down to copyProxy, which puts a proxy's connection on the clipboard when its card is
    // tapped.
    val clipboard = LocalClipboardManager.current
    // null means nothing has been copied yet. It is never reset, so the "copied" mark stays on the
    // last proxy copied until another one is copied or the screen leaves composition.
    val copiedProxyId = remember { mutableStateOf<Int?>(null) }
    // This scope is cancelled when ProfileScreen leaves composition; it goes to the menu for work
    // started from its items.
    val scope = rememberCoroutineScope()

    // The order here fixes each tab's index, and the when in populateTabContent depends on it.
    val tabs = listOf(S.vpnKeys, S.proxy, S.esim)

    // All captured values go to ProfileScreenLambda in a fixed order. Passing MutableState holders
    // instead of plain values lets clicks inside the list update state that is remembered here.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ProfileScreenLambda(
            showMenu, onNavigateToReferral, scope, autoConnectMgr, onNavigateToSecurity, onNavigateToSplitTunnel,
            onNavigateToPasswordGen, onNavigateToIpCheck, onNavigateToSpeedTest, onToggleTheme, onChangeLanguage,
            autoConnectOnState, isDarkTheme, showLogoutDialogState, state, viewModel, context, tabs, selectedKeyState,
            clipboard, copiedProxyId
        )
    )

    // Copying the value into a local val lets the null check smart-cast it, which a delegated var
    // does not allow.
    val key = selectedKey
    if (key != null) {
        // The title is the result of S.flagForTag for the key's server tag and the result of S.tr
        // for its server name, with one space between them.
        val title = "${S.flagForTag(key.serverTag)} ${S.tr(key.serverName)}"
        // Setting selectedKey back to null takes the dialog out on the next recomposition.
        QrDialog(title = title, accessUrl = key.accessUrl, onDismiss = { selectedKey = null })
    }

    // Both the outside-tap dismiss and the cancel button only set the flag to false, so neither
    // one logs out.
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            // The confirm button clears the tokens, then calls onLogout.
            confirmButton = { LogoutDialogContent(viewModel, onLogout)(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { showLogoutDialog = false }) { Text(S.cancel) } },
            title = { Text(S.logout) },
            text = { Text(S.logoutConfirm, color = textDim, fontSize = 13.sp) },
            containerColor = cardDark,
        )
    }
}

/**
 * The list of the profile screen (ProfileScreenLambda hands its captures here): header with the
 * settings menu, balance, the Telegram link card, the tabs and the selected tab's cards.
 */
fun populateTabContent(
    showMenu: MutableState<Boolean>,
    onNavigateToReferral: () -> Unit,
    scope: CoroutineScope,
    autoConnectMgr: AutoConnectManager,
    onNavigateToSecurity: () -> Unit,
    onNavigateToSplitTunnel: () -> Unit,
    onNavigateToPasswordGen: () -> Unit,
    onNavigateToIpCheck: () -> Unit,
    onNavigateToSpeedTest: () -> Unit,
    onToggleTheme: () -> Unit,
    onChangeLanguage: () -> Unit,
    autoConnectOn: MutableState<Boolean>,
    isDarkTheme: Boolean,
    showLogoutDialog: MutableState<Boolean>,
    stateDelegate: State<ProfileUiState>,
    viewModel: ProfileViewModel,
    context: Context,
    tabs: List<String>,
    selectedKey: MutableState<VpnKey?>,
    clipboard: ClipboardManager,
    copiedProxyId: MutableState<Int?>,
    listScope: LazyListScope
) = with(listScope) {
    // Read here, so that the list is built again when the state changes.
    val state = stateDelegate.value
    // The header card's column has weight 1f, so it takes all the width the menu button leaves
    // free, and the button sits at the right end of the row.
    item {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) { ProfileHeaderCard(stateDelegate) }
            // The Box anchors the DropdownMenu to the IconButton; the menu is open exactly while
            // showMenu.value is true.
            Box {
                IconButton(onClick = ProfileActionSupplier(showMenu, 0)) {
                    ComposableSingletonsProfileScreenKt.lambda_1(currentComposer, 0)
                }
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = ProfileActionSupplier(showMenu, 1),
                    containerColor = cardDark
                ) {
                    // The menu gets current values and setter lambdas for the holders.
                    // onToggleAutoConnect stores the flag through mgr.setEnabled and returns the
                    // value it was given, so passing true writes true and returns true.
                    ProfileMenuContent(
                        autoConnectOn = autoConnectOn.value,
                        autoConnectMgr = autoConnectMgr,
                        isDarkTheme = isDarkTheme,
                        scope = scope,
                        onToggleAutoConnect = { mgr, enabled -> mgr.setEnabled(enabled); enabled },
                        onNavigateToReferral = onNavigateToReferral,
                        onNavigateToSecurity = onNavigateToSecurity,
                        onNavigateToSplitTunnel = onNavigateToSplitTunnel,
                        onNavigateToPasswordGen = onNavigateToPasswordGen,
                        onNavigateToIpCheck = onNavigateToIpCheck,
                        onNavigateToSpeedTest = onNavigateToSpeedTest,
                        onToggleTheme = onToggleTheme,
                        onChangeLanguage = onChangeLanguage,
                        onShowMenuChange = { showMenu.value = it },
                        onAutoConnectChange = { autoConnectOn.value = it },
                        onShowLogoutDialogChange = { showLogoutDialog.value = it },
                    )
                }
            }
        }
    }

    // BalanceItemContent receives the State holder rather than a snapshot, and the returned
    // content is invoked with this item's scope.
    item { BalanceItemContent(stateDelegate)(this) }

    item {
        ElevatedCard(
            colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // When user is null the safe call gives null, so a missing user gets the linking
                // form, just like a user with no linked Telegram id.
                if (state.user?.linkedTelegramId != null) {
                    Text(S.telegramLinked, color = greenOnline, fontSize = 14.sp)
                } else {
                    Text(S.linkTelegramTitle, color = textPrimary, fontWeight = FontWeight.SemiBold)
                    Text(S.linkTelegramDesc, color = textDim, fontSize = 12.sp)
                    Button(
                        onClick = ProfileActionSupplier(viewModel, 5),
                        colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
                    ) { ComposableSingletonsProfileScreenKt.lambda_17(this, currentComposer, 0) }
                    // The link opens the bot, which ties the Telegram account to this one.
                    state.linkUrl?.let { url ->
                        val uriHandler = LocalUriHandler.current
                        // The uri handler is read while composing, and only the click opens the
                        // link; the shown URL is the same string that is opened.
                        Text(url, color = accentIndigo, fontSize = 12.sp, modifier = Modifier.clickable { uriHandler.openUri(url) })
                    }
                    // The error line is added only when there is an error message.
                    state.linkError?.let { error ->
                        Text(error, color = redOffline, fontSize = 12.sp)
                    }
                }
            }
        }
    }

    item {
        // Color.Unspecified and an empty divider lambda leave the tab row without its own
        // background or divider. The highlighted tab and the text colour both come from
        // state.selectedTab.
        TabRow(selectedTabIndex = state.selectedTab, containerColor = Color.Unspecified, divider = {}) {
            tabs.forEachIndexed { index, title ->
                Tab(selected = state.selectedTab == index, onClick = { viewModel.selectTab(index) }) {
                    // Only the selected tab's title uses the accent colour; the others stay dim.
                    Text(title, color = if (state.selectedTab == index) accentIndigo else textDim, modifier = Modifier.padding(vertical = 12.dp))
                }
            }
        }
    }

    // Each branch adds either one centred placeholder item when its list is empty, or one card per
    // entry. A selectedTab value outside 0 to 2 matches no branch and adds nothing below the tabs.
    when (state.selectedTab) {
        0 -> {
            if (state.keys.isEmpty()) {
                item { Text(S.noActiveKeys, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
            } else {
                // No key is given to items, so each card is identified by its position in
                // state.keys.
                items(state.keys) { key ->
                    ElevatedCard(
                        colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                        shape = RoundedCornerShape(14.dp),
                        modifier = Modifier.fillMaxWidth().clickable { selectedKey.value = key }
                    ) {
                        // Tapping the card stores this key in the selectedKey holder, and
                        // ProfileScreen then opens the QR dialog for it.
                        VpnKeyBody(key)
                    }
                }
            }
        }
        1 -> {
            if (state.proxies.isEmpty()) {
                item { Text(S.noActiveProxy, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
            } else {
                items(state.proxies) { proxy ->
                    // Tapping the card copies the proxy's connection.
                    ElevatedCard(
                        colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                        shape = RoundedCornerShape(14.dp),
                        modifier = Modifier.fillMaxWidth().clickable { copyProxy(clipboard, proxy, copiedProxyId) }
                    ) {
                        // The body receives the copiedProxyId holder, so it can mark the card
                        // whose proxy was copied last.
                        ProxyBody(proxy, copiedProxyId)
                    }
                }
            }
        }
        2 -> {
            if (state.esims.isEmpty()) {
                item { Text(S.noEsim, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
            } else {
                // Each card remembers its own expanded flag. Since items have no key, that flag
                // belongs to the list position, so after the eSIM list changes it can end up on a
                // different eSIM.
                items(state.esims) { esim ->
                    // Tapping the card shows or hides its QR code and LPA.
                    val expanded = remember { mutableStateOf(false) }
                    ElevatedCard(
                        colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                        shape = RoundedCornerShape(14.dp),
                        modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }
                    ) {
                        // The body gets the same holder that the card's click toggles, so it shows
                        // or hides the QR code and LPA on the next recomposition.
                        EsimItemBody(esim, context, expanded)
                    }
                }
            }
        }
    }
}

/** The key card's body. */
@Composable
internal fun ColumnScope.VpnKeyBody(key: VpnKey) = KeyCardContent(key)(this)

/** The proxy card's body; it marks the proxy last copied. */
@Composable
internal fun ColumnScope.ProxyBody(proxy: MyProxyDto, copiedProxyId: MutableState<Int?>) =
    ProxyCardContent(proxy, copiedProxyId)(this, currentComposer, 0)

/** The eSIM card's body; expanded shows its QR code and LPA. */
@Composable
internal fun ColumnScope.EsimItemBody(esim: EsimDto, context: Context, expanded: MutableState<Boolean>) =
    EsimCardContent(esim, context, expanded)(this, currentComposer, 0)

/** Copies the proxy's connection and marks it as copied. */
internal fun copyProxy(clipboard: ClipboardManager, proxy: MyProxyDto, copiedProxyId: MutableState<Int?>) =
    CopyProxyAction(clipboard, proxy, copiedProxyId)()

/**
 * Returns the auto-connect flag as held in the holder at the time of the call.
 */
internal fun isAutoConnectOn(autoConnectOn: MutableState<Boolean>) = autoConnectOn.value

/**
 * Reads a QR visibility holder; the holder is passed in by the caller, so each card can have its
 * own.
 */
internal fun isShowQr(showQr: MutableState<Boolean>) = showQr.value

/**
 * Writing to the holder recomposes whatever reads it, showing or hiding the QR content.
 */
internal fun setShowQr(showQr: MutableState<Boolean>, value: Boolean) {
    showQr.value = value
}

/**
 * Setting true shows the logout AlertDialog in ProfileScreen when it recomposes, and setting false
 * hides it.
 */
internal fun setShowLogoutDialog(showLogoutDialog: MutableState<Boolean>, value: Boolean) {
    showLogoutDialog.value = value
}

/**
 * Returns the id of the last copied proxy, or null if none has been copied since the screen
 * entered composition.
 */
internal fun getCopiedProxyId(copiedProxyId: MutableState<Int?>) = copiedProxyId.value
