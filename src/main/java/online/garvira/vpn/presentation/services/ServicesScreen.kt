/*
 * Shows a header with an eSIM button that navigates to the "esim" route, then a two-tab row that
 * switches between ProxyScreen and SmsScreen inside this same screen. The selected index lives in
 * saveable local state, and only the selected tab's screen is composed.
 */
package online.garvira.vpn.presentation.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.proxy.ProxyScreen
import online.garvira.vpn.presentation.sms.SmsScreen

/**
 * The Services tab: eSIM opens its own route, proxies and SMS numbers are tabs of this screen
 * (they have no routes of their own).
 */
@Composable
fun ServicesScreen(navController: NavHostController) {
    // rememberSaveable keeps the chosen tab through configuration changes and saved-state
    // restoration, and it starts at 0, the proxy tab.
    var tab by rememberSaveable { mutableIntStateOf(0) }

    Column(Modifier.fillMaxSize().background(backgroundDark)) {
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(S.services, style = MaterialTheme.typography.headlineMedium, color = textPrimary)
            Spacer(Modifier.weight(1f))
            // Navigation goes through the NavHostController passed in, so the "esim" route must
            // exist in that graph.
            OutlinedButton(onClick = { navController.navigate("esim") }) { Text(S.navEsim, color = accentIndigo) }
        }
        PrimaryTabRow(
            selectedTabIndex = tab,
            containerColor = cardDark,
            contentColor = accentIndigo,
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // Index 0 is proxies and index 1 is SMS, and these indices must match the when below.
            Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text(S.proxyTab) })
            Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text(S.smsTab) })
        }
        // Any index other than 0 shows SmsScreen, and the screen that is not shown leaves
        // composition, losing its remembered local state.
        when (tab) {
            0 -> ProxyScreen(navController)
            else -> SmsScreen()
        }
    }
}
