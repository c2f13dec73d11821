/*
 * Shows a payment provider's page and turns what happens there into navigation. The WebView
 * reports, at most once, a finished page whose URL path holds "success", and the view model's
 * state then drives a polling overlay, an error dialog and a pop of the back stack once
 * paymentCompleted turns true. System back and the top-bar icon both run the same closeWebView
 * action, built from the view model. The key count is stored first, in an effect that runs once
 * when the screen enters composition.
 */
package online.garvira.vpn.presentation.payment

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textPrimary

/**
 * The payment page of a card or crypto purchase: the provider's page in a WebView. Reaching the
 * return page of a paid payment (`success` in its path) polls the keys for the one the payment buys;
 * leaving it (back) polls a few times; then it goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentWebViewScreen(
    navController: NavHostController,
    paymentUrl: String,
    tariffCode: String,
    viewModel: PaymentWebViewViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each new state, so the effect below sees every
    // change of paymentCompleted.
    val state by viewModel.state.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val closeWebView = PaymentWebViewAction(viewModel, 1) as () -> Unit

    // The key count before paying is what the polling compares with
    LaunchedEffect(Unit) {
        viewModel.saveKeyCountBefore()
    }

    // Keyed on the flag, this effect restarts whenever the flag changes, and it pops only when the
    // flag is true, so a false value does nothing.
    LaunchedEffect(state.paymentCompleted) {
        if (state.paymentCompleted) navController.popBackStack()
    }

    // While this screen is shown, system back is intercepted and runs closeWebView, the same
    // action as the top-bar icon.
    BackHandler(onBack = closeWebView)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundDark)
    ) {
        TopAppBar(
            title = { lambda_1(currentComposer, 0) },
            navigationIcon = {
                IconButton(onClick = closeWebView) { lambda_2(currentComposer, 0) }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = cardDark)
        )
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // WebView turns off JavaScript and DOM storage by default, so the
                        // provider's page gets both here.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Each client has its own flag, so the success report fires at most
                            // once, even if the return page finishes loading again after a reload
                            // or a redirect back to it.
                            private var reported = false
                            override fun onPageFinished(view: WebView, url: String) {
                                // Only the path is checked: a path such as /pay/success/42
                                // matches, but "success" that appears only in the query string
                                // does not, and a URL with no path becomes an empty string that
                                // never matches.
                                if (!reported && Uri.parse(url).path.orEmpty().contains("success")) {
                                    reported = true
                                    viewModel.onPaymentSuccess(tariffCode)
                                }
                            }
                        }
                        // factory runs when AndroidView first creates the view, so the page loads
                        // once and not on every recomposition.
                        loadUrl(paymentUrl)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // This overlay is drawn after the WebView in the same Box, so it sits on top, and at
            // 0.9 alpha it nearly hides the page while polling runs.
            if (state.isPolling) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundDark.copy(alpha = 0.9f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = accentIndigo)
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(S.checkingPayment, color = textPrimary)
                    }
                }
            }
        }
    }

    // The dialog stays up while state.error is non-null, and tapping outside it or pressing the
    // confirm button both run the same dismiss action.
    state.error?.let { error ->
        @Suppress("UNCHECKED_CAST")
        val dismiss = PaymentWebViewAction(viewModel, 0) as () -> Unit
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = dismiss) { lambda_3(this, currentComposer, 0) }
            },
            text = { Text(error, color = textPrimary) },
            containerColor = cardDark
        )
    }
}
