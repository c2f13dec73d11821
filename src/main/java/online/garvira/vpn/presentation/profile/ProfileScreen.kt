package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.ErrorRed
import online.garvira.vpn.presentation.common.QrDialog
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/**
 * This shows a value in accent bold above a dim label, centered in a column.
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
 * This shows a label at the start of the row and its value at the end, with the space between them
 * stretched.
 */
@Composable fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = textDim, style = MaterialTheme.typography.bodySmall)
        Text(value, color = textPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * This is the profile screen. Every callback except onLogout defaults to a no-op, and
 * biometricEnabled defaults to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onLogout: () -> Unit,
    onAddProxy: () -> Unit = {},
    onAddCyberLink: () -> Unit = {},
    onEditName: () -> Unit = {},
    onEditPhone: () -> Unit = {},
    onSecurityPassword: () -> Unit = {},
    onSecurityNotif: () -> Unit = {},
    onSecurityBiometric: () -> Unit = {},
    biometricEnabled: Boolean = true,
    onUpgradePremium: () -> Unit = {},
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // The screen recomposes on every new state the view model emits.
    val state by viewModel.state.collectAsState()
    var showLogoutDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is held only in this composition. It starts off on every entry to the screen and is not
    // read back from any store here.
    var showNotifToggle by remember { mutableStateOf(false) }
    // The manager is remembered so recomposition does not build a new one. With no keys it keeps
    // the first context it was given.
    val autoConnectMgr = remember { AutoConnectManager(context) }
    var autoConnectOn by remember { mutableStateOf(false) }
    // Load the stored auto-connect preference once
    LaunchedEffect(Unit) {
        // Until this finishes, the auto-connect switch shows its initial false value.
        autoConnectOn = autoConnectMgr.isEnabled()
    }
    var selectedKey by remember { mutableStateOf<VpnKey?>(null) }
    val clipboard = LocalClipboardManager.current
    // -1 means nothing has been copied yet. It is never reset, so the "copied" label stays on the
    // last proxy copied until another one is copied or the screen leaves composition.
    var copiedProxyId by remember { mutableStateOf(-1) }
    val scope = rememberCoroutineScope()

    // The order here fixes each tab's index, and the when below depends on that order.
    val tabs = listOf(S.vpnKeys, S.proxy, S.esim)

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Column(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Surface(
                        color = accentIndigo.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(50),
                        modifier = Modifier.size(72.dp)
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // The avatar shows the number of keys, the same count as the
                            // active-keys stat below.
                            Text(
                                state.keys.size.toString(),
                                color = textPrimary,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(S.activeKeys, color = textDim, fontSize = 12.sp)
                    // The error line and its spacer are added only when there is an error message.
                    if (state.loginError.isNotEmpty()) {
                        Spacer(Modifier.height(8.dp))
                        Text(state.loginError, color = ErrorRed, fontSize = 12.sp)
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    TextButton(onClick = onAddCyberLink) { Text(S.add, color = accentIndigo) }
                    TextButton(onClick = onAddProxy) { Text(S.proxy, color = accentIndigo) }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(S.securityViaGarvira, color = textDim, fontSize = 12.sp)
                    Icon(Icons.Outlined.Settings, contentDescription = null, tint = textDim, modifier = Modifier.size(16.dp))
                }
                Text(S.confidentialSessionDescription, color = textDim, fontSize = 12.sp, textAlign = TextAlign.Start)
                TextButton(onClick = onEditName) { Text(S.name, color = textPrimary) }
                TextButton(onClick = onEditPhone) { Text(S.phone, color = textPrimary) }
                TextButton(onClick = onSecurityPassword) { Text(S.password, color = textPrimary) }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(S.notifications, color = textPrimary)
                    Switch(
                        checked = showNotifToggle,
                        onCheckedChange = { checked ->
                            showNotifToggle = checked
                            onSecurityNotif()
                        }
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(S.biometric, color = textPrimary)
                    // The new value from the switch is ignored and no local state changes, so the
                    // switch only moves when the caller passes a different biometricEnabled.
                    Switch(checked = biometricEnabled, onCheckedChange = { onSecurityBiometric() })
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(S.autoConnect, color = textPrimary)
                    Switch(
                        checked = autoConnectOn,
                        onCheckedChange = { enabled ->
                            autoConnectOn = enabled
                            scope.launch { autoConnectMgr.setEnabled(enabled) }
                        }
                    )
                }
                TextButton(onClick = onUpgradePremium) { Text(S.upgradePremium, color = accentIndigo) }
                TextButton(onClick = { showLogoutDialog = true }) { Text(S.logout, color = ErrorRed) }
            }
        }

        item {
            ElevatedCard(
                colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                shape = RoundedCornerShape(16.dp)
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        StatItem(S.activeKeys, state.keys.size.toString())
                        // The devices and credentials values are fixed text, not taken from state.
                        StatItem(S.devices, "1/1")
                        StatItem(S.credentials, "∞")
                    }
                    HorizontalDivider(color = textDim.copy(alpha = 0.2f))

                    // The status, type and server rows are fixed, so they do not reflect the live
                    // connection.
                    InfoRow(S.status, "● ${S.connected}")
                    InfoRow(S.type, "IKEv2/IPsec + MSCHAPv2")
                    InfoRow(S.server, S.eeuWestPublic)
                }
            }
        }

        item {
            Column {
                Text(S.account, color = textDim, fontSize = 12.sp)
                Spacer(Modifier.height(6.dp))
                // The account name and phone are fixed values here, even though edit callbacks
                // exist above.
                InfoRow(S.name, S.garviRa)
                InfoRow(S.phone, "—")
            }
        }

        item {
            // The container colour is left unspecified and the divider is empty, so the tab row
            // draws over the list background with no underline.
            TabRow(selectedTabIndex = state.selectedTab, containerColor = Color.Unspecified, divider = {}) {
                tabs.forEachIndexed { index, title ->
                    Tab(selected = state.selectedTab == index, onClick = { viewModel.selectTab(index) }) {
                        Text(title, color = if (state.selectedTab == index) accentIndigo else textDim, modifier = Modifier.padding(vertical = 12.dp))
                    }
                }
            }
        }

        // The branch indices follow the order of tabs: 0 is keys, 1 is proxies, 2 is eSIMs. Any
        // other selectedTab adds no rows below the tab row.
        when (state.selectedTab) {
            0 -> {
                if (state.keys.isEmpty()) {
                    // Each tab shows a single centered placeholder row when its list is empty.
                    item { Text(S.noActiveVpnKeysYet, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
                } else {
                    // No item key is given, so rows are tracked by position in the list.
                    items(state.keys) { key ->
                        ElevatedCard(
                            colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth().clickable { selectedKey = key }
                        ) {
                            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    val flag = S.flagForTag(key.serverTag)
                                    Text(
                                        "$flag ${S.tr(key.serverName)}",
                                        color = textPrimary,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text(
                                        key.tariffName,
                                        color = textDim,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                if (state.proxies.isEmpty()) {
                    item { Text(S.noProxiesYet, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
                } else {
                    items(state.proxies) { proxy ->
                        ElevatedCard(
                            colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    val flag = S.flagForTag(proxy.tag)
                                    Text(
                                        "$flag ${S.tr(proxy.name)}",
                                        color = textPrimary,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text(
                                        proxy.serverAddress,
                                        color = textDim,
                                        fontSize = 12.sp
                                    )
                                }
                                // The label appears only on the row whose id matches the last
                                // copy.
                                if (copiedProxyId == proxy.id) {
                                    Text(S.copied, color = accentIndigo, fontSize = 12.sp)
                                }
                                IconButton(
                                    onClick = {
                                        clipboard.setText(AnnotatedString(proxy.serverAddress))
                                        copiedProxyId = proxy.id
                                    }
                                ) {
                                    Icon(
                                        Icons.Filled.ContentCopy,
                                        contentDescription = S.copy,
                                        tint = accentIndigo
                                    )
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                if (state.esims.isEmpty()) {
                    item { Text(S.noEsimProfilesYet, color = textDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
                } else {
                    items(state.esims) { esim ->
                        ElevatedCard(
                            colors = CardDefaults.elevatedCardColors(containerColor = cardDark),
                            shape = RoundedCornerShape(14.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        esim.pick(context),
                                        color = textPrimary,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text(
                                        "${S.sub}: ${esim.subscriptionType}",
                                        color = textDim,
                                        fontSize = 12.sp
                                    )
                                }
                                Text(S.edit, color = accentIndigo)
                            }
                        }
                    }
                }
            }
        }
    }

    // This copies the value to a local because a delegated var cannot be smart-cast to non-null.
    val key = selectedKey
    if (key != null) {
        // This uses the same title format as the key card, so the dialog header matches the row
        // that was tapped.
        val title = "${S.flagForTag(key.serverTag)} ${S.tr(key.serverName)}"
        // Dismissing the dialog clears the selection, which removes the dialog on the next
        // recomposition.
        QrDialog(title = title, accessUrl = key.accessUrl, onDismiss = { selectedKey = null })
    }

    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.logout()
                        onLogout()
                    }
                ) { Text(S.logout) }
            },
            dismissButton = { TextButton(onClick = { showLogoutDialog = false }) { Text(S.cancel) } },
            title = { Text(S.logout) },
            text = { Text(S.logoutConfirmText, color = textDim, fontSize = 13.sp) },
            containerColor = cardDark,
        )
    }
}
