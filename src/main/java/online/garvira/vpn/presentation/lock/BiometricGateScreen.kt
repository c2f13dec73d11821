package online.garvira.vpn.presentation.lock

import android.os.Build
import android.os.Handler

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.c_2
import androidx.fragment.app.FragmentActivity

import a2.h_2
import a2.i_2
import a2.n_2

import c1.g_2
import c1.q_2

import i5.f_2

import j1.n0_2

import java.util.concurrent.Executor

import n0.a3_2
import n0.a5_2
import n0.f5_2
import n0.g5_2
import n0.k1_2
import n0.w_2
import n0.x

import o2.k_2

import online.garvira.vpn.configureRequest
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import q0.d_2
import q0.f1_2
import q0.j1_2
import q0.m_2
import q0.o0_2
import q0.p
import q0.v0_2

import v6.v_2

import z.j_2
import z.m0_2
import z.r_2
import z.t_2

fun BiometricGateScreen(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onLogout: () -> Unit,
    composer: m_2,
    changed: Int,
) {
    val composerImpl = composer as p
    composerImpl.S(557659241)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(activity)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onSuccess)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onLogout)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        // Remembered flag: the retry and logout buttons appear once the prompt has failed.
        composerImpl.Q(1606250755)
        var showRetryValue = composerImpl.G()
        val empty: o0_2 = q0.l_2.a
        if (showRetryValue == empty) {
            showRetryValue = d_2.K(false, o0_2.l)
            composerImpl.a0(showRetryValue)
        }
        val showRetry = showRetryValue as v0_2
        composerImpl.p(false)

        // Ask for biometrics as soon as the screen enters composition.
        composerImpl.Q(1606252768)
        val activityChanged = composerImpl.h(activity)
        val onSuccessFlags = dirty and 0x70
        val launchChanged = activityChanged or (onSuccessFlags == 32)
        var effectValue = composerImpl.G()
        if (launchChanged || effectValue == empty) {
            val launchOnEnter: suspend v_2.() -> Unit = {
                launchBiometric(activity, onSuccess) { showRetry.value = true }
            }
            effectValue = launchOnEnter
            composerImpl.a0(effectValue)
        }
        val effect = effectValue as suspend v_2.() -> Unit
        composerImpl.p(false)
        d_2.f(Unit, effect, composerImpl)

        val columnModifier: q_2 = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.a_2.b(c_2.b, backgroundDark, n0_2.a), 32f
        )
        val horizontalAlignment: g_2 = c1.b_2.t
        val columnPolicy: t_2 = r_2.a(j_2.e, horizontalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap: f1_2 = composerImpl.m()
        val materializedModifier: q_2 = c1.a_2.c(columnModifier, composerImpl)
        val nodeFactory: n_2 = i_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        d_2.R(columnPolicy, i_2.e, composerImpl)
        d_2.R(localMap, i_2.d, composerImpl)
        val setKeyHash: h_2 = i_2.f
        if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
            configureRequest.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        d_2.R(materializedModifier, i_2.c, composerImpl)

        val lockIcon: p1.e_2 = s1.c_2.t()
        val iconTint = accentIndigo
        val base = c1.n_2.a
        k1_2.b(lockIcon, null, c_2.i(base, 80f), iconTint, composerImpl, 432, 0)
        z.c_2.a(c_2.d(base, 24f), composerImpl)
        val strings = S
        val title = strings.biometricGate
        val titleSize = f_2.C(24)
        a5_2.b(
            title, null, textPrimary, titleSize, k_2.l, null, 0L, u2.i_2(3), 0L, 0, false, 0, 0,
            null, composerImpl, 199680, 0, 130514
        )
        z.c_2.a(c_2.d(base, 8f), composerImpl)
        val subtitle = strings.biometricGateSub
        val subtitleColor = textDim
        val subtitleStyle: j2.j0_2 = (composerImpl.k(g5_2.a) as f5_2).k
        a5_2.b(
            subtitle, null, subtitleColor, 0L, null, null, 0L, u2.i_2(3), 0L, 0, false, 0, 0,
            subtitleStyle, composerImpl, 0, 0, 65018
        )
        z.c_2.a(c_2.d(base, 48f), composerImpl)
        composerImpl.Q(-1798569316)
        if (showRetry.value as Boolean) {
            val contentPadding: m0_2 = x.a_3
            val retryColors: w_2 = x.a(accentIndigo, 0L, composerImpl, 14)
            val corner = 12f
            val retryShape: f0.d_2 = f0.e_2.a(corner)
            val fullWidth: q_2 = c_2.c(base, 1.0f)
            val buttonHeight = 52f
            val retryModifier: q_2 = c_2.d(fullWidth, buttonHeight)
            composerImpl.Q(-1798568227)
            val retryChanged = composerImpl.h(activity) or (onSuccessFlags == 32)
            var retryValue = composerImpl.G()
            if (retryChanged || retryValue == empty) {
                retryValue = {
                    showRetry.value = false
                    launchBiometric(activity, onSuccess) { showRetry.value = true }
                }
                composerImpl.a0(retryValue)
            }
            val onRetry = retryValue as () -> Unit
            composerImpl.p(false)
            val singletons = ComposableSingletonsBiometricGateScreenKt
            a3_2.b(
                onRetry, retryModifier, false, retryShape, retryColors, null, null, null,
                singletons.retryButtonContent, composerImpl, 805306416, 484
            )
            z.c_2.a(c_2.d(base, corner), composerImpl)
            val logoutColors: w_2 = x.e(redOffline, composerImpl)
            val logoutShape: f0.d_2 = f0.e_2.a(corner)
            a3_2.g(
                onLogout, c_2.d(c_2.c(base, 1.0f), buttonHeight), false, logoutShape, logoutColors, null, null,
                singletons.logoutButtonContent, composerImpl, ((dirty shr 6) and 0xe) or 0x30000030, 484
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope: j1_2 = composerImpl.r() ?: return
    scope.d = { restartComposer: m_2, _: Int ->
        BiometricGateScreen(activity, onSuccess, onLogout, restartComposer, d_2.U(changed or 1))
    }
}

private fun launchBiometric(activity: FragmentActivity, onSuccess: () -> Unit, onFail: () -> Unit) {
    val manager = BiometricManager.from(activity)
    // Without usable biometrics (255 = weak biometric authenticators) the gate is skipped.
    if (manager.canAuthenticate(255) != 0) {
        onSuccess()
        return
    }
    val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
        c3.j_2.d(activity)
    } else {
        val handler = Handler(activity.mainLooper)
        j3.d_2(handler, 0)
    }
    val prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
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
