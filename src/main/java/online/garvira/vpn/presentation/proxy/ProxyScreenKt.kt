/*
 * Renders the proxy purchase screen from the view model's state: a list of servers, plans and the
 * user's own proxies, plus dialogs for a purchased proxy's connection, for errors and for choosing
 * a payment method. ProxyScreen collects the state and keeps two local states, the selected plan
 * and the last copied proxy id, which it passes down to the list builder and the dialog contents.
 * When the state gains a payment URL, the screen navigates to the payment route and then asks the
 * view model to clear the URL. populateProxyList fills the LazyColumn, and the small accessors at
 * the end read and write the shared states.
 */
@file:JvmName("ProxyScreenKt")

package online.garvira.vpn.presentation.proxy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textPrimary
import java.net.URLEncoder

@Composable
fun ProxyScreen(
    navController: NavController,
    viewModel: ProxyViewModel = hiltViewModel()
) {
    // The State object, not its value, is handed to the list and dialog code, so they read the
    // current value whenever they run.
    val state = viewModel.state.collectAsState()
    val clipboard = LocalClipboardManager.current

    // Id of the proxy from "my proxies" whose connection was copied last, -1 for none
    val copiedProxyId = remember { mutableStateOf(-1) }
    // The plan whose payment dialog is open, null for none
    val selectedPlan = remember { mutableStateOf<ProxyPlanDto?>(null) }

    // The effect restarts each time paymentUrl changes, and a null URL does nothing, so each new
    // URL navigates once and clearPaymentUrl follows right after.
    LaunchedEffect(state.value.paymentUrl) {
        val url = state.value.paymentUrl
        if (url != null) {
            // Encoding keeps the URL a single path segment, so "a/b?c=1" becomes "a%2Fb%3Fc%3D1"
            // instead of splitting the route.
            navController.navigate("payment/${URLEncoder.encode(url, "UTF-8")}/proxy")
            viewModel.clearPaymentUrl()
        }
    }

    // The copied flag is remembered inside this branch, so it is forgotten when the dialog leaves
    // composition and starts false the next time a proxy is shown.
    state.value.successProxy?.let { proxy ->
        val copied = remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { viewModel.clearSuccess() },
            title = ComposableSingletonsProxyScreenKt.lambda_2,
            text = { ProxyConnectionTextLambda(proxy).invoke(currentComposer, 0) },
            containerColor = cardDark,
            confirmButton = { CopyConnectionLambda(clipboard, proxy, copied).invoke(currentComposer, 0) },
            dismissButton = { ClearSuccessLambda(viewModel).invoke(currentComposer, 0) }
        )
    }

    // The dialog stays open for as long as error is non-null, and dismissing it calls clearError.
    state.value.error?.let { err ->
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = ComposableSingletonsProxyScreenKt.lambda_4,
            text = { Text(err, color = textPrimary) },
            containerColor = cardDark,
            confirmButton = { ClearErrorLambda(viewModel).invoke(currentComposer, 0) }
        )
    }

    // The dialog lives only in local UI state. Each payment button clears selectedPlan, so the
    // dialog closes, and then starts its flow. confirmButton is empty because the choices sit in
    // the text slot.
    @Suppress("UNCHECKED_CAST")
    selectedPlan.value?.let { plan ->
        AlertDialog(
            onDismissRequest = ProxyStateSupplier(selectedPlan, 1) as () -> Unit,
            title = ComposableSingletonsProxyScreenKt.lambda_7,
            confirmButton = ComposableSingletonsProxyScreenKt.lambda_5,
            dismissButton = { HidePaymentDialogLambda(selectedPlan).invoke(currentComposer, 0) },
            text = { PaymentPlanContentLambda(plan, viewModel, state, selectedPlan).invoke(currentComposer, 0) },
            containerColor = cardDark
        )
    }

    // The builder is rebuilt only when viewModel or clipboard change, which is enough because it
    // holds the states themselves rather than copies of their values.
    @Suppress("UNCHECKED_CAST")
    val content = remember(viewModel, clipboard) {
        ProxyScreenLambda(state, viewModel, selectedPlan, clipboard, copiedProxyId) as LazyListScope.() -> Unit
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundDark),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

/**
 * The server chips and the plans, or a spinner in their place while loading; then "my proxies"
 * when there are any.
 */
fun populateProxyList(
    state: State<ProxyUiState>,
    viewModel: ProxyViewModel,
    paymentDialog: MutableState<ProxyPlanDto?>,
    clipboard: ClipboardManager,
    copiedId: MutableState<Int>,
    scope: LazyListScope
) {
    // The value is read once, so every branch below works from the same snapshot.
    val ui = state.value
    // While loading, a single item takes the place of both the servers and the plans, but the
    // proxies section below can still appear.
    if (ui.isLoading) {
        scope.item(content = ComposableSingletonsProxyScreenKt.lambda_9)
    } else {
        scope.item { ServerItemContent(state, viewModel).invoke(this, currentComposer, 0) }
        val plans = ui.plans
        // With a null key the rows are identified by position, and the content type is looked up
        // by index in plans.
        scope.items(plans.size, null, ProxyPlanTypeByIndex(ProxyPlanNullContentType, plans)) { index ->
            ProxyPlanItemContent(plans, state, paymentDialog).invoke(this, index, currentComposer, 0)
        }
    }
    // The header and the rows appear only when the list is non-empty, whatever the loading flag
    // is.
    if (ui.myProxies.isNotEmpty()) {
        scope.item(content = ComposableSingletonsProxyScreenKt.lambda_10)
        val proxies = ui.myProxies
        scope.items(proxies.size, null, ProxyProxyTypeByIndex(ProxyListItemsDefault, proxies)) { index ->
            ProxyProxyItemContent(proxies, clipboard, copiedId).invoke(this, index, currentComposer, 0)
        }
    }
}

fun proxyState(state: State<ProxyUiState>): ProxyUiState = state.value

/**
 * A plan opens the payment dialog in ProxyScreen, and null closes it.
 */
fun setPaymentDialog(state: MutableState<ProxyPlanDto?>, plan: ProxyPlanDto?) {
    state.value = plan
}

fun getCopiedId(copiedId: MutableState<Int>): Int = copiedId.value

/**
 * The value -1 means that no proxy has been copied.
 */
fun setCopiedId(copiedId: MutableState<Int>, id: Int) {
    copiedId.value = id
}

fun isCopied(copied: MutableState<Boolean>): Boolean = copied.value

fun setCopied(copied: MutableState<Boolean>, value: Boolean) {
    copied.value = value
}
