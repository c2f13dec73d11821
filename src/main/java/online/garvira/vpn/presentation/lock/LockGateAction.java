package online.garvira.vpn.presentation.lock;

import q0.v0_2;

/**
 * Both kinds set the retry flag on the same state holder, each through its own handler.
 */
public final class LockGateAction implements k6.a_2 {
    public final int kind;
    public final v0_2 state;

    public LockGateAction(v0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BiometricGateScreenKt$BiometricGateScreen$1$1.setShowRetryTrue(state);
            default:
                return BiometricGateScreenKt.setShowRetryTrue(state);
        }
    }
}
