package online.garvira.vpn.presentation.home;

import android.content.Context;

import androidx.fragment.app.j0_2;

import c.j_2;

import online.garvira.vpn.presentation.lock.LockScreenKt;
import online.garvira.vpn.presentation.referral.ReferralScreenKt;

import q0.v0_2;

/**
 * A deferred action whose argument types depend on kind, so the caller must pass objects that
 * match the chosen kind.
 */
public final class HomeDeferredAction implements k6.a_2 {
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
        // Any kind above 2 falls through to sharing, which casts firstArg to Context and secondArg
        // to String.
        switch (kind) {
            case 0:
                return HomeScreenKt.connectWithLauncher((HomeViewModel) firstArg, (j_2) secondArg);
            case 1:
                return LockScreenKt.onBackspace((v0_2) firstArg, (v0_2) secondArg);
            case 2:
                return LockScreenKt.onBiometricClick((j0_2) firstArg, (k6.a_2) secondArg);
            default:
                return ReferralScreenKt.shareReferralLink((Context) firstArg, (String) secondArg);
        }
    }
}
