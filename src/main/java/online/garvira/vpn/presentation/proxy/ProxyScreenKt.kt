package online.garvira.vpn.presentation.proxy

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.CyberBlue
import online.garvira.vpn.presentation.common.CyberGreen
import online.garvira.vpn.presentation.common.PrimaryPurple
import online.garvira.vpn.presentation.common.textPrimary
import java.net.URLEncoder

@Composable
fun ProxyScreen(
    navController: NavController,
    viewModel: ProxyViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    val clipboard = LocalClipboardManager.current

    // Id of the proxy from "my proxies" whose credentials were copied last, -1 for none
    var copiedProxyId by remember { mutableStateOf(-1) }
    var selectedPlan by remember { mutableStateOf<ProxyPlanDto?>(null) }

    // Keyed on paymentUrl, so it navigates once per new URL. Clearing the URL afterwards stops a
    // return to this screen from navigating again. The URL is encoded because its slashes and
    // query characters would otherwise split the route's path segments.
    LaunchedEffect(state.paymentUrl) {
        val url = state.paymentUrl
        if (url != null) {
            navController.navigate("payment/${URLEncoder.encode(url, "UTF-8")}/proxy")
            viewModel.clearPaymentUrl()
        }
    }

    state.successProxy?.let { proxy ->
        var copied by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { viewModel.clearSuccess() },
            title = { Icon(Icons.Default.CheckCircle, contentDescription = null, tint = CyberGreen) },
            text = { 
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${S.serverLabel} ${proxy.ip}:${proxy.port}", color = textPrimary)
                    Text("${S.login} ${proxy.username}", color = textPrimary)
                    Text("${S.password} ${proxy.password}", color = textPrimary)
                    Spacer(modifier = Modifier.height(4.dp))
                    Surface(shape = RoundedCornerShape(8.dp), color = backgroundDark) {
                        // Shows the same ip:port:username:password string that the copy button
                        // puts on the clipboard, so the two must be changed together.
                        Text(
                            "${proxy.ip}:${proxy.port}:${proxy.username}:${proxy.password}",
                            color = CyberGreen,
                            modifier = Modifier.padding(8.dp)
                        )
                    }
                }
            },
            containerColor = cardDark,
            confirmButton = {
                Button(onClick = { 
                    clipboard.setText(AnnotatedString("${proxy.ip}:${proxy.port}:${proxy.username}:${proxy.password}"))
                    copied = true
                }) { 
                    Text(if (copied) S.copied else S.copy)
                }
            },
            dismissButton = { TextButton(onClick = { viewModel.clearSuccess() }) { Text(S.close) } }
        )
    }

    // Shown whenever state.error is non-null. Both tapping outside and the OK button clear it,
    // which is the only way the dialog goes away.
    state.error?.let { err ->
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = { Icon(Icons.Default.Warning, contentDescription = null, tint = Color.Red) },
            text = { Text(err, color = textPrimary) },
            containerColor = cardDark,
            confirmButton = { TextButton(onClick = { viewModel.clearError() }) { Text(S.ok) } }
        )
    }

    // The dialog lives only in local UI state. Each payment button starts its flow and then clears
    // selectedPlan so the dialog closes. confirmButton is empty because the choices sit in the
    // text slot.
    selectedPlan?.let { plan ->
        AlertDialog(
            onDismissRequest = { selectedPlan = null },
            title = { Text(S.payment) },
            confirmButton = { },
            dismissButton = { TextButton(onClick = { selectedPlan = null }) { Text(S.cancel) } },
            text = {
                Column {
                    Button(onClick = { 
                        viewModel.payWithYookassa(plan)
                        selectedPlan = null 
                    }, modifier = Modifier.fillMaxWidth()) { Text(S.payYookassa) }
                    Button(onClick = { 
                        viewModel.payWithBalance(plan)
                        selectedPlan = null 
                    }, modifier = Modifier.fillMaxWidth()) { Text(S.payBalance) }
                    Button(onClick = { 
                        viewModel.payWithStars(plan)
                        selectedPlan = null 
                    }, modifier = Modifier.fillMaxWidth()) { Text(S.payStars) }
                }
            },
            containerColor = cardDark
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundDark),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This header item is always first and is shown whether or not plans are loading.
        item {
            // Auto-message header
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CyberBlue.copy(alpha = 0.1f))
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = S.autoMessage2,
                    color = CyberGreen,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = S.autoMessageNotification,
                    color = Color.Black,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            }
        }

        // The spinner replaces only the plan list. The "my proxies" section below does not depend
        // on isLoading.
        if (state.isLoading) {
            item { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
        } else {
            items(state.plans) { plan ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = cardDark),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text(plan.name, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        // toInt() drops any fractional part, so a price of 149.90 shows as "149
                        // ₽".
                        Text("${plan.price.toInt()} ₽ / ${S.month}", color = CyberBlue)
                        Spacer(Modifier.height(8.dp))
                        Button(
                            onClick = { selectedPlan = plan },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = PrimaryPurple)
                        ) { Text(S.buy) }
                    }
                }
            }
        }

        // The section header is added only when at least one proxy exists, so an empty list shows
        // nothing.
        if (state.myProxies.isNotEmpty()) {
            item { Text(S.myProxies, fontSize = 20.sp, color = textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp)) }
            items(state.myProxies) { proxy ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = cardDark.copy(alpha = 0.8f)),
                    border = BorderStroke(1.dp, if(proxy.active) CyberGreen else Color.Gray)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text("SOCKS5", color = CyberGreen, fontWeight = FontWeight.Bold)
                        Text("${S.serverLabel} ${proxy.ip}:${proxy.port}")
                        Text("${S.login} ${proxy.username}")
                        Text("${S.password} ${proxy.password}")
                        Text("${proxy.daysLeft} ${S.daysLeft}", color = CyberBlue, fontSize = 14.sp)
                        
                        Spacer(Modifier.height(8.dp))
                        Row {
                            Button(
                                onClick = { 
                                    clipboard.setText(AnnotatedString("${proxy.ip}:${proxy.port}:${proxy.username}:${proxy.password}"))
                                    copiedProxyId = proxy.id
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = CyberGreen)
                            ) {
                                // Only the most recently copied card shows the copied label.
                                // Copying another proxy moves the label to that card.
                                Text(if (copiedProxyId == proxy.id) S.copied else S.copy, color = Color.Black)
                            }
                        }
                    }
                }
            }
        }
    }
}
