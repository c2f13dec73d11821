/*
 * Shows a lock screen that asks for biometric authentication before letting the user through. On
 * entering composition, a remembered effect calls launchBiometric. That either calls onSuccess at
 * once when biometrics can't be used, or shows a BiometricPrompt whose callbacks run onSuccess or
 * the fail action. A remembered showRetry state is shared by the composable, the launch lambda and
 * the retry action, and decides whether the retry and logout buttons are drawn. retryBiometric
 * clears it before prompting again. The composable records which parameters changed in a dirty bit
 * set, so it can skip or restart itself.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.lock

import online.garvira.vpn.browser.BiometricRetryAction
import q0.p
import q0.*
import android.os.Build
import android.os.Handler

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.c_2
import androidx.fragment.app.FragmentActivity

import kotlin.Function2
import a2.i_2
import kotlin.Function0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier



import java.util.concurrent.Executor

import n0.a3_2
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2
import androidx.compose.material3.ButtonColors
import n0.x

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import q0.d_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import z.r_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp

/**
 * This is the public entry. It passes the current composer and changed = 0, so every parameter is
 * compared against its previous value.
 */
@Composable
@JvmName("BiometricGate")
fun BiometricGateScreen(activity: FragmentActivity, onSuccess: () -> Unit, onUseAnotherAccount: () -> Unit) =
    BiometricGateScreen(activity, onSuccess, onUseAnotherAccount, currentComposer, 0)

fun BiometricGateScreen(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onLogout: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(557659241)
    // Each parameter gets its own bit slot: activity uses bits 0–2, onSuccess bits 4–5 and
    // onLogout bits 7–8. Within a slot, 4/32/256 means a new instance and 2/16/128 means the same
    // one. Example: with changed = 0, where only onSuccess is new, dirty = 2 | 32 | 128 = 162.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(activity)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSuccess)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLogout)) 256 else 128)
    }
    // Mask 0x93 keeps the "same" bit of each slot plus bit 0. The result 146 (2 + 16 + 128, with
    // bit 0 clear) means no parameter changed, and only then does composer.x() decide whether to
    // skip.
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.skipToGroupEnd()
    } else {
        // Remembered flag: the retry and logout buttons appear once the prompt has failed.
        composer.startReplaceGroup(1606250755)
        // The state is created only on the first composition, when the slot still holds
        // Composer.Empty. Later passes get back the same MutableState, so the flag survives
        // recomposition.
        var showRetryValue = composer.rememberedValue()
        val empty: Any = Composer.Companion.Empty
        if (showRetryValue == empty) {
            showRetryValue = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(showRetryValue)
        }
        val showRetry = showRetryValue as MutableState<Boolean>
        composer.p(false)

        // Ask for biometrics as soon as the screen enters composition.
        composer.startReplaceGroup(1606252768)
        val activityChanged = composer.changedInstance(activity)
        val onSuccessFlags = dirty and 0x70
        // The launch lambda is rebuilt only when the activity instance changed or onSuccess was
        // flagged as new (32). Otherwise the stored lambda is reused, so it always captures the
        // current activity and callback.
        val launchChanged = activityChanged or (onSuccessFlags == 32)
        var effectValue = composer.rememberedValue()
        if (launchChanged || effectValue == empty) {
            val launchOnEnter: suspend CoroutineScope.() -> Unit = {
                launchBiometric(activity, onSuccess, LockGateAction(showRetry, 0))
            }
            effectValue = launchOnEnter
            composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as suspend CoroutineScope.() -> Unit
        composer.p(false)
        d_2.f(Unit, effect, composer)

        val columnModifier: Modifier = androidx.compose.foundation.layout.b_2.h(
            c_2.b.background(backgroundDark, RectangleShape), 32f
        )
        val horizontalAlignment: Alignment.Horizontal = Alignment.Companion.CenterHorizontally
        val columnPolicy: MeasurePolicy = r_2.a(Arrangement.Center, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier: Modifier = c1.a_2.c(columnModifier, composer)
        val nodeFactory: Function0<Any?> = i_2.b
        composer.startReusableNode()
        // A fresh node is created only while inserting; on later passes the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        d_2.R(columnPolicy, i_2.e, composer)
        d_2.R(localMap, i_2.d, composer)
        val setKeyHash: Function2<Any?, Int, Unit> = i_2.f
        // The key hash is written only on insertion, or when the stored value differs from the
        // current compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        d_2.R(materializedModifier, i_2.c, composer)

        val lockIcon: ImageVector = Icons.Filled.Fingerprint
        val iconTint = accentIndigo
        val base = Modifier.Companion
        k1_2.b(lockIcon, null, c_2.i(base, 80f), iconTint, composer, 432, 0)
        z.c_2.a(c_2.d(base, 24f), composer)
        val strings = S
        val title = strings.biometricGate
        val titleSize = 24.sp
        a5_2.b(
            title, null, textPrimary, titleSize, FontWeight.Bold, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
            null, composer, 199680, 0, 130514
        )
        z.c_2.a(c_2.d(base, 8f), composer)
        val subtitle = strings.biometricGateSub
        val subtitleColor = textDim
        val subtitleStyle: TextStyle = (composer.consume(g5_2.a) as Typography).bodyMedium
        a5_2.b(
            subtitle, null, subtitleColor, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
            subtitleStyle, composer, 0, 0, 65018
        )
        z.c_2.a(c_2.d(base, 48f), composer)
        composer.startReplaceGroup(-1798569316)
        // Reading showRetry.value here ties this block to the state. Setting it to true or false
        // makes the buttons appear or disappear on the next recomposition.
        if (showRetry.value as Boolean) {
            val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
            val retryColors: ButtonColors = x.a(accentIndigo, 0L, composer, 14)
            val corner = 12f
            val retryShape: RoundedCornerShape = RoundedCornerShape(corner.dp)
            val fullWidth: Modifier = c_2.c(base, 1.0f)
            val buttonHeight = 52f
            val retryModifier: Modifier = c_2.d(fullWidth, buttonHeight)
            composer.startReplaceGroup(-1798568227)
            // The retry action is rebuilt under the same conditions as the launch lambda, so a new
            // activity or onSuccess is never missed.
            val retryChanged = composer.changedInstance(activity) or (onSuccessFlags == 32)
            var retryValue = composer.rememberedValue()
            if (retryChanged || retryValue == empty) {
                retryValue = BiometricRetryAction(activity, onSuccess, showRetry, 2)
                composer.updateRememberedValue(retryValue)
            }
            val onRetry = retryValue as () -> Unit
            composer.endReplaceGroup()
            a3_2.b(
                onRetry, retryModifier, false, retryShape, retryColors, null, null, null,
                lambda_1, composer, 805306416, 484
            )
            z.c_2.a(c_2.d(base, corner), composer)
            val logoutColors: ButtonColors = x.e(redOffline, composer)
            val logoutShape: RoundedCornerShape = RoundedCornerShape(corner.dp)
            // ((dirty shr 6) and 0xe) moves onLogout's slot from bits 7–8 down to bits 1–2.
            // Example: a new onLogout gives 256 shr 6 = 4, and an unchanged one gives 128 shr 6 =
            // 2.
            a3_2.g(
                onLogout, c_2.d(c_2.c(base, 1.0f), buttonHeight), false, logoutShape, logoutColors, null, null,
                lambda_2, composer, ((dirty shr 6) and 0xe) or 0x30000030, 484
            )
        }
        composer.p(false)
        composer.p(true)
    }
    // endRestartGroup returns null when there is nothing to restart. Otherwise the registered
    // lambda calls this function again with the same arguments and the original changed bits plus
    // bit 0.
    val scope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    scope.updateScope { restartComposer: Composer, _: Int ->
        BiometricGateScreen(activity, onSuccess, onLogout, restartComposer, d_2.U(changed or 1))
    }
}

/**
 * Setting the flag to true makes the retry and logout buttons render on the next recomposition.
 */
internal fun setShowRetryTrue(showRetry: MutableState<Boolean>) {
    showRetry.value = true
}

/** The retry button: hides itself and prompts again (BiometricRetryAction's kind 2). */
fun retryBiometric(activity: FragmentActivity, onSuccess: () -> Unit, showRetry: MutableState<Boolean>): Any {
    // The flag is cleared before prompting, so the buttons disappear while the new prompt is open.
    // A later failure can then show them again.
    showRetry.value = false
    return launchBiometric(activity, onSuccess, LockGateAction(showRetry, 1))
}

/**
 * If biometrics can't be used, onSuccess runs at once. Otherwise a prompt is shown whose callbacks
 * run on the main thread: success calls onSuccess, and an error calls onFail.
 */
private fun launchBiometric(activity: FragmentActivity, onSuccess: () -> Unit, onFail: () -> Any?) {
    val manager = BiometricManager.from(activity)
    // Without usable biometrics (255 = weak biometric authenticators) the gate is skipped.
    if (manager.canAuthenticate(255) != 0) {
        onSuccess()
        return
    }
    // On API 28 and above, the context's main executor is used. Below that, a Handler on the main
    // looper is wrapped, so both paths deliver callbacks on the main thread.
    val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
        ContextCompat.getMainExecutor(activity)
    } else {
        val handler = Handler(activity.mainLooper)
        ExecutorCompat.create(handler)
    }
    val prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
        // A single rejected attempt does nothing, leaving the prompt open to try again. Only an
        // error, including the user pressing the negative button, reaches onFail.
        override fun onAuthenticationFailed() {}

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            onFail()
        }
    })
    val strings = S
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(strings.biometricGate)
        .setSubtitle(strings.biometricGateSub)
        .setNegativeButtonText(strings.cancel)
        .build()
    prompt.authenticate(info)
}
