/*
 * Renders the VPN tab from HomeViewModel's state flow and routes every user action back into the
 * view model. Clicks are wrapped in small dispatcher objects, each built with a kind number and
 * the receivers that action needs; the internal functions at the end of the file hold the actions
 * that their comments pair with those kinds. These actions are connecting through the VPN consent
 * launcher, handling the consent result, toggling TLS fragmentation, clearing errors, opening the
 * shop and filling the server chip row. One auto-connect attempt runs when the screen first
 * composes, and an error held in state is shown as a dialog on top of the content.
 */
package online.garvira.vpn.presentation.home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.common.textSecondary

/**
 * The VPN tab: connect button with status and timer, the selected server (tap to change), chips of
 * the servers the user has keys for, the selected key and the TLS-fragment switch. Without keys a
 * card leads to the shop. The click handlers are the screen's dispatchers (HomeScreenThunk,
 * HomeViewModelCallback, HomeScreenStateCallback).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    onNavigateToServers: () -> Unit,
    onNavigateToShop: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // screenState is kept as a State, not only as its current value. The chip row's callback reads
    // screenState.value.selectedTag when the chips recompose, so it gets the latest selection
    // rather than the snapshot captured here.
    val screenState = viewModel.state.collectAsState()
    val state = screenState.value
    // The system's VPN consent dialog; its result comes back to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeViewModelCallback(viewModel, 0) as (ActivityResult) -> Unit
    )
    // Keyed on Unit, so the auto-connect attempt runs once when HomeScreen enters composition and
    // does not repeat on later state changes. It is handed the consent launcher.
    LaunchedEffect(Unit) { viewModel.tryAutoConnect(permissionLauncher) }

    // The whole tab scrolls vertically, and spacedBy puts a fixed 16dp gap between the status
    // line, timer, button and cards.
    Column(
        Modifier.fillMaxSize().background(backgroundDark).verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The status colour is green only when connected; the disconnected and connecting states
        // both use textSecondary.
        Text(
            when (state.vpnState) {
                VpnState.DISCONNECTED -> S.notConnected
                VpnState.CONNECTING -> S.connecting
                VpnState.CONNECTED -> S.protected
            },
            color = if (state.vpnState == VpnState.CONNECTED) greenOnline else textSecondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        if (state.vpnState == VpnState.CONNECTED) {
            // The timer is shown only while connected. formatDuration turns connectedSeconds into
            // HH:MM:SS: for example, 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5
            // seconds, shown as 01:02:05.
            Text(formatDuration(state.connectedSeconds), color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        }
        // The same click handler is used in every VPN state. It carries the view model and the
        // consent launcher, so a tap goes through onConnectClick and can start the consent flow
        // from there.
        ConnectButton(state.vpnState, HomeDeferredAction(0, viewModel, permissionLauncher) as () -> Unit)

        // With no keys, the server card, chips and key card are replaced by a prompt that leads to
        // the shop. The TLS switch card below appears in both cases.
        if (state.keys.isEmpty()) {
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = cardDark),
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(S.noKeysTitle, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    // Spacers inside this column set their own 8dp and 16dp gaps, because the
                    // parent's spacedBy does not apply to this nested column.
                    Spacer(Modifier.size(8.dp))
                    Text(S.noKeysSubtitle, color = textDim, textAlign = TextAlign.Center)
                    Spacer(Modifier.size(16.dp))
                    // Built with kind 2 and the shop callback. The error dialog below uses kinds 0
                    // and 1 of the same dispatcher with the view model instead.
                    Button(
                        onClick = HomeScreenThunk(onNavigateToShop, 2) as () -> Unit,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
                    ) { ComposableSingletonsHomeScreenKt.goToShopButtonContent(this, currentComposer, 0) }
                }
            }
        } else {
            // A tap anywhere on the selected-server card opens the server list. Picking a chip
            // below changes the selection in place.
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = cardDark),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigateToServers)
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Flag and name are looked up from selectedTag through S, so the card follows
                    // whichever tag the view model currently holds.
                    Text(S.flagForTag(state.selectedTag), fontSize = 28.sp)
                    Spacer(Modifier.size(12.dp))
                    Column {
                        Text(S.nameForTag(state.selectedTag), color = textPrimary, fontWeight = FontWeight.Bold)
                        Text(S.tapToChange, color = textDim, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // One chip per server tag. Several keys on the same server give a single chip, and
            // chips keep the order in which each tag first appears among the keys.
            val tags = state.keys.map { it.serverTag }.distinct()
            // The row's content is the chip-filling dispatcher, which receives the tags, the view
            // model and screenState; populateKeyRow turns these into one ServerCard per tag.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = HomeScreenStateCallback(tags, viewModel, screenState) as LazyListScope.() -> Unit
            )
            // The key card is left out while no key is selected, even when keys exist.
            state.selectedKey?.let { KeyInfoCard(it) }
        }

        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardDark),
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label take the free width, which pushes the switch to the
                // right edge.
                Text(S.tlsFragment, color = textPrimary, modifier = Modifier.weight(1f))
                // The switch shows only state.fragmentEnabled, so its position changes when the
                // view model's state changes, not directly on the tap.
                Switch(
                    checked = state.fragmentEnabled,
                    onCheckedChange = HomeViewModelCallback(viewModel, 1) as (Boolean) -> Unit,
                    colors = SwitchDefaults.colors(checkedTrackColor = accentIndigo)
                )
            }
        }
    }

    // The error dialog is drawn after the column and only while state.error is non-null. Both the
    // OK button (kind 0) and dismissal (kind 1) clear the error, and the dialog disappears on the
    // next recomposition.
    state.error?.let { message ->
        AlertDialog(
            onDismissRequest = HomeScreenThunk(viewModel, 1) as () -> Unit,
            confirmButton = {
                TextButton(onClick = HomeScreenThunk(viewModel, 0) as () -> Unit) {
                    ComposableSingletonsHomeScreenKt.okButtonContent(this, currentComposer, 0)
                }
            },
            title = { ComposableSingletonsHomeScreenKt.errorTitleContent(currentComposer, 0) },
            text = { Text(message, color = textPrimary) },
            containerColor = cardDark
        )
    }
}

/** The round power button: connects when disconnected, disconnects when connected. */
@Composable
fun ConnectButton(state: VpnState, onClick: () -> Unit) {
    // One colour per state drives both the icon or spinner and the circle behind it, which uses
    // the same colour at 15% alpha.
    val color = when (state) {
        VpnState.DISCONNECTED -> textDim
        VpnState.CONNECTING -> accentIndigo
        VpnState.CONNECTED -> greenOnline
    }
    Box(
        Modifier.size(160.dp).background(color.copy(alpha = 0.15f), CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // While connecting, a spinner replaces the icon, but the circle stays clickable, so a tap
        // during connection still reaches onClick.
        if (state == VpnState.CONNECTING) {
            CircularProgressIndicator(color = color, modifier = Modifier.size(72.dp))
        } else {
            // The content description names what a tap will do: disable when connected, enable
            // otherwise.
            Icon(
                Icons.Filled.PowerSettingsNew,
                contentDescription = if (state == VpnState.CONNECTED) S.disable else S.enable,
                tint = color,
                modifier = Modifier.size(72.dp)
            )
        }
    }
}

/** A server chip: flag and country name. */
@Composable
fun ServerCard(tag: String, selected: Boolean, onClick: () -> Unit) {
    // The label joins the flag and the localised name with a space. Selected chips get a faint
    // indigo fill and brighter text.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text("${S.flagForTag(tag)} ${S.nameForTag(tag)}") },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = cardDark,
            labelColor = textSecondary,
            selectedContainerColor = accentIndigo.copy(alpha = 0.2f),
            selectedLabelColor = textPrimary
        )
    )
}

/** The selected key: server, plan and expiry date. */
@Composable
fun KeyInfoCard(key: VpnKey) {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardDark),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The flag is taken from serverTag, while the printed name is serverName passed
            // through S.tr.
            Text("${S.serverLabel} ${S.flagForTag(key.serverTag)} ${S.tr(key.serverName)}", color = textPrimary, fontWeight = FontWeight.Bold)
            Text("${S.tariff}: ${key.tariffCode}", color = textSecondary, style = MaterialTheme.typography.bodySmall)
            // take(10) keeps at most the first ten characters of expireDate, so a timestamp that
            // starts with YYYY-MM-DD shows only the date, and shorter strings are shown whole.
            Text(S.expires + ": " + key.expireDate.take(10), color = textDim, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** HH:MM:SS of the connected time. */
private fun formatDuration(seconds: Int): String =
    "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)

/** The connect button's click (HomeDeferredAction kind 0): connect with the consent launcher, or disconnect. */
internal fun connectWithLauncher(viewModel: HomeViewModel, launcher: ActivityResultLauncher<Intent>): Any =
    viewModel.onConnectClick(launcher)

/** The consent dialog's result (HomeViewModelCallback kind 0): connects once the user allowed the VPN. */
internal fun handleVpnPermissionResult(viewModel: HomeViewModel, result: ActivityResult): Any =
    if (result.resultCode == Activity.RESULT_OK) viewModel.onVpnPermissionGranted() else Unit

/** The TLS-fragment switch (HomeViewModelCallback kind 1); the view model flips its own flag. */
internal fun toggleFragmentWith(viewModel: HomeViewModel, checked: Boolean): Any = viewModel.toggleFragment()

/** The error dialog's OK and dismissal (HomeScreenThunk kinds 0 and 1). */
internal fun clearErrorAction(viewModel: HomeViewModel): Any = viewModel.clearError()

/** The go-to-shop button (HomeScreenThunk's other kinds). */
internal fun invokeClick(onClick: () -> Unit): Any = onClick()

/** The server chips (HomeScreenStateCallback): one ServerCard per tag, the selected one marked. */
internal fun populateKeyRow(servers: List<String>, viewModel: HomeViewModel, screenState: State<HomeUiState>, scope: LazyListScope): Any =
    scope.items(servers) { tag ->
        ServerCard(tag, tag == screenState.value.selectedTag) { viewModel.selectServer(tag) }
    }
