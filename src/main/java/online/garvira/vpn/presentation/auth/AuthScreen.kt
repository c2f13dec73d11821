/*
 * Draws the sign-in and sign-up form and a Telegram login dialog. All form values come from the
 * view model's state, and edits and clicks go to callback objects built from the view model, the
 * focus manager or a local flag. The screen only reads that state: mode picks the tab and which
 * fields appear, isLoading disables both buttons and swaps in a spinner, error shows a card, and
 * isSuccess triggers the exit. The Telegram path opens a full-screen dialog whose WebView loads
 * the login page and receives the user object through a JavaScript bridge, which passes it on on
 * the main thread. handleJsonResult closes the dialog and hands the object to the view model.
 */
package online.garvira.vpn.presentation.auth

import online.garvira.vpn.data.local.DispatchFunction
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import online.garvira.vpn.R
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.ErrorCard
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import org.json.JSONObject

/**
 * The page with the Telegram login widget; the setting vpn.telegram.login.url replaces it. The
 * widget works only on the site its bot is bound to, so the page is the service's own.
 */
private val TELEGRAM_LOGIN_URL: String
    get() = System.getProperty("vpn.telegram.login.url", "https://vpnservice.example/telegram-login")

/**
 * Sign in and sign up: username and password (register adds the confirmation and an optional
 * Telegram handle), or the Telegram login page. A success calls onAuthSuccess once.
 */
@Composable
fun AuthScreen(
    onAuthSuccess: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each new state, and everything below reads from this
    // snapshot.
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // These three flags are local to the screen. remember keeps them across recompositions but not
    // across a configuration change, while the form data itself comes from the view model.
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    val showTelegram = remember { mutableStateOf(false) }
    // Register mode adds two extra fields and changes both the password field's keyboard action
    // and the main button's label.
    val register = state.mode == AuthMode.REGISTER

    // Keyed on isSuccess, so onAuthSuccess runs when the value turns true, including on first
    // composition if it is already true. Further recompositions while it stays true do not run the
    // effect again.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) onAuthSuccess()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundDark)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            androidx.compose.ui.res.stringResource(R.string.app_name),
            color = textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Text(S.authSubtitle, color = textDim, fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))

        // selectedTabIndex is the mode's ordinal, so the order of the two tabs below must match
        // the order of AuthMode's entries.
        TabRow(selectedTabIndex = state.mode.ordinal, containerColor = Color.Transparent, contentColor = accentIndigo) {
            Tab(selected = !register, onClick = AuthViewModelThunk(viewModel, 0)) {
                Text(S.authTabLogin, color = if (!register) accentIndigo else textDim, modifier = Modifier.padding(vertical = 12.dp))
            }
            Tab(selected = register, onClick = AuthViewModelThunk(viewModel, 1)) {
                Text(S.authTabRegister, color = if (register) accentIndigo else textDim, modifier = Modifier.padding(vertical = 12.dp))
            }
        }

        // The field shows state.username and changes only when the view model publishes a new
        // state.
        OutlinedTextField(
            value = state.username,
            onValueChange = AuthCallbackFunction(viewModel, 0),
            label = { Text(S.authUsernamePlaceholder) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = AuthStateCallback(focusManager, 0)),
            modifier = Modifier.fillMaxWidth()
        )
        // The keyboard action depends on the mode. On the login form the key is Done and fires the
        // onDone callback; on the register form it is Next and fires onNext.
        OutlinedTextField(
            value = state.password,
            onValueChange = AuthCallbackFunction(viewModel, 2),
            label = { Text(S.authPasswordPlaceholder) },
            singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconButton(onClick = AuthStateThunk(passwordVisible, 1)) {
                    Icon(if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null, tint = textDim)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = if (register) ImeAction.Next else ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onNext = AuthStateCallback(focusManager, 1), onDone = AuthCallbackFunction(viewModel, 1)),
            modifier = Modifier.fillMaxWidth()
        )
        // These two fields are composed only in register mode; switching to login removes them
        // from the layout.
        if (register) {
            OutlinedTextField(
                value = state.passwordConfirm,
                onValueChange = AuthCallbackFunction(viewModel, 4),
                label = { Text(S.authPasswordConfirmPlaceholder) },
                singleLine = true,
                visualTransformation = if (confirmVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = AuthStateThunk(confirmVisible, 0)) {
                        Icon(if (confirmVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null, tint = textDim)
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = AuthStateCallback(focusManager, 1)),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = state.telegramHandle,
                onValueChange = AuthCallbackFunction(viewModel, 3),
                label = { Text(S.authTelegramPlaceholder) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = AuthStateCallback(focusManager, 2)),
                modifier = Modifier.fillMaxWidth()
            )
        }

        state.error?.let { ErrorCard(it, null, currentComposer, 0, 2) }

        // Disabled while loading, so repeated taps are ignored until the state clears the flag.
        // The same flag disables the Telegram button.
        Button(
            onClick = AuthViewModelThunk(viewModel, 2),
            enabled = !state.isLoading,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentIndigo),
            modifier = Modifier.fillMaxWidth().height(48.dp)
        ) {
            // While a request runs, the spinner takes the place of the label, so the button keeps
            // its 48dp height.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(if (register) S.authRegisterBtn else S.authLoginBtn, fontWeight = FontWeight.SemiBold)
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            HorizontalDivider(Modifier.weight(1f), color = textDim.copy(alpha = 0.3f))
            Text(S.authOrDivider, color = textDim, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp))
            HorizontalDivider(Modifier.weight(1f), color = textDim.copy(alpha = 0.3f))
        }

        // Opens the Telegram dialog by way of the showTelegram flag.
        OutlinedButton(
            onClick = AuthStateThunk(showTelegram, 2),
            enabled = !state.isLoading,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier.fillMaxWidth().height(48.dp)
        ) {
            Text(S.authButton, color = accentIndigo)
        }

        Spacer(Modifier.height(8.dp))
        Text(S.authFooter, color = textDim, fontSize = 12.sp, textAlign = TextAlign.Center)
    }

    // The dialog is composed only while showTelegram is true, and both of its callbacks are given
    // that same flag.
    if (showTelegram.value) {
        TelegramLoginWebView(
            onAuthData = DispatchFunction(2, viewModel, showTelegram) as (JSONObject) -> Unit,
            onDismiss = AuthStateThunk(showTelegram, 3)
        )
    }
}

/**
 * The Telegram login page in a WebView over the screen; its page hands the widget's user object
 * to onAuthData.
 */
@Composable
fun TelegramLoginWebView(onAuthData: (JSONObject) -> Unit, onDismiss: () -> Unit) {
    // Starts true each time the dialog appears, because this remember lives inside the dialog's
    // composable and is discarded with it.
    val loading = remember { mutableStateOf(true) }
    // usePlatformDefaultWidth = false lets the dialog fill the screen instead of keeping the
    // platform's narrower default width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(backgroundDark)) {
            // AndroidView calls the factory once to create the WebView and reuses it on later
            // recompositions, so a change to loading does not reload the page.
            AndroidView(factory = DispatchFunction(1, onAuthData, loading) as (Context) -> WebView, modifier = Modifier.fillMaxSize())
            // The spinner sits over the WebView until the first page finishes loading.
            if (loading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = accentIndigo)
            }
        }
    }
}

/** The login page's WebView, with the bridge its script calls and the loading flag it clears. */
@SuppressLint("SetJavaScriptEnabled")
fun createTelegramLoginWebView(onAuthData: (JSONObject) -> Unit, loading: MutableState<Boolean>, context: Context): WebView =
    WebView(context).apply {
        // The login widget runs as a script, so JavaScript must be on; DOM storage is enabled for
        // pages that keep data in it.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The name given here becomes the global object the page's script calls, so it must stay
        // the same as in that script. It is added before loadUrl because WebView injects such
        // objects when a page loads.
        addJavascriptInterface(TelegramAuthBridge(this, onAuthData), "Android")
        webViewClient = object : WebViewClient() {
            // Fires for each finished page. The flag is only ever cleared, so a later navigation
            // inside the dialog does not bring the spinner back.
            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
            }
        }
        loadUrl(TELEGRAM_LOGIN_URL)
    }

/** The login widget's result: the page is closed and the user object goes to the view model. */
fun handleJsonResult(viewModel: AuthViewModel, showTelegram: MutableState<Boolean>, data: JSONObject): Any {
    // Clearing the flag makes the next composition drop the dialog and its WebView. The value
    // returned is whatever loginWithTelegram returns.
    showTelegram.value = false
    return viewModel.loginWithTelegram(data)
}

/** The page's script calls Android.onTelegramAuth(JSON.stringify(user)); the answer goes on on the main thread. */
class TelegramAuthBridge(private val view: WebView, private val onAuthData: (JSONObject) -> Unit) {
    /**
     * Only methods with this annotation can be seen by the page's script.
     */
    @JavascriptInterface
    fun onTelegramAuth(json: String) {
        // WebView calls bridge methods on a background thread of its own. Posting to the view runs
        // the callback, and the state changes it causes, on the main thread.
        view.post { onAuthData(JSONObject(json)) }
    }
}

/** Moves the focus to the next field, as the keyboard's Next action does. */
fun moveFocusNext(focusManager: FocusManager) {
    // moveFocus returns false when there is no next field to move to, and that result is ignored
    // here.
    focusManager.moveFocus(FocusDirection.Next)
}
