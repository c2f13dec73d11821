/*
 * Wraps one of four screen callbacks as a Kotlin Function0 that captures two arguments now and
 * runs later. The kind set at construction picks which function invoke calls and how both
 * arguments are cast.
 */
package online.garvira.vpn.presentation.home;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.compose.ManagedActivityResultLauncher;

import online.garvira.vpn.presentation.lock.LockScreenKt;
import online.garvira.vpn.presentation.referral.ReferralScreenKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class HomeDeferredAction implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public HomeDeferredAction(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeScreenKt.connectWithLauncher((HomeViewModel) firstArg, (ManagedActivityResultLauncher) secondArg);
            case 1:
                return LockScreenKt.onBackspace((MutableState) firstArg, (MutableState) secondArg);
            case 2:
                return LockScreenKt.onBiometricClick((FragmentActivity) firstArg, (Function0) secondArg);
            default:
                // Any kind other than 0, 1 or 2 lands here, so firstArg must be a Context and
                // secondArg a String, or the casts throw.
                return ReferralScreenKt.shareReferralLink((Context) firstArg, (String) secondArg);
        }
    }
}
