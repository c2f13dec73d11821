/*
 * Renders the server list from ServersViewModel's state. The header row holds a back icon, a title
 * and a refresh icon. Below it come a spinner while loading, an error card while an error is set,
 * and a lazy list built from the State object, so each row is a ServerRowCard. The refresh button
 * calls the view model directly. The view model clears the error and sets loading before it
 * fetches again, so the spinner and the error card switch on each refresh.
 */
package online.garvira.vpn.presentation.servers

import online.garvira.vpn.data.local.DispatchFunction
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Server
import online.garvira.vpn.presentation.common.ErrorCard
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/**
 * The servers' status from the backend: flag, name, latency and online state, with back and
 * refresh icons (the pieces of ComposableSingletonsServersScreenKt). A row leads back to Home.
 */
@Composable
fun ServersScreen(onBack: () -> Unit, viewModel: ServersViewModel = hiltViewModel()) {
    // The State is kept whole, not unwrapped with by, because the object itself goes to the list
    // content, which reads state.value when it builds the rows.
    val state = viewModel.state.collectAsState()

    Column(Modifier.fillMaxSize().background(backgroundDark).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // lambda_1 draws the back arrow tinted with textPrimary, and the IconButton around it
            // supplies the click.
            IconButton(onClick = onBack) { ComposableSingletonsServersScreenKt.lambda_1(currentComposer, 0) }
            Text(
                S.selectServer, color = textPrimary, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall, modifier = Modifier.weight(1f)
            )
            // The button carries S.refresh as its content description for accessibility services,
            // and a tap reruns the view model's load.
            IconButton(onClick = viewModel::refresh, modifier = Modifier.semantics { contentDescription = S.refresh }) {
                ComposableSingletonsServersScreenKt.lambda_2(currentComposer, 0)
            }
        }
        // The spinner sits above the list and does not replace it, so rows from the last
        // successful load stay visible during a refresh.
        if (state.value.isLoading) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentIndigo)
            }
        }
        // A failure whose exception message is null leaves error null, so no card is shown for it.
        state.value.error?.let { ErrorCard(it, null, currentComposer, 0, 2) }
        // The content receives the State and onBack and not a copied list, so rows follow the
        // latest servers value.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), content = DispatchFunction(4, state, onBack) as LazyListScope.() -> Unit)
    }
}

/** One server: flag, name, latency and a green or red dot for its online state. */
@Composable
fun ServerRowCard(server: Server, onClick: () -> Unit) {
    // The whole card is clickable, so a tap anywhere on the row calls onClick.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardDark),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(S.flagForTag(server.tag), fontSize = 24.sp)
            Spacer(Modifier.size(12.dp))
            // weight(1f) gives the name all the width that is left, which keeps the latency text
            // and the dot at the row's end.
            Text(S.tr(server.name), color = textPrimary, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            // The raw number is printed, so a latency of 42 shows as "42 ms".
            Text("${server.latencyMs} ms", color = textDim, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.size(8.dp))
            // This 10 dp circle is greenOnline when isOnline is true and redOffline otherwise.
            Box(Modifier.size(10.dp).background(if (server.isOnline) greenOnline else redOffline, CircleShape))
        }
    }
}

/** The list's rows (DispatchFunction kind 4): a ServerRowCard per server, each calling onClick. */
fun serversListContent(state: State<ServersUiState>, onClick: () -> Unit, scope: LazyListScope): Any =
    scope.items(state.value.servers, key = { it.tag }) { ServerRowCard(it, onClick) }
