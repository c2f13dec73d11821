package online.garvira.vpn.presentation.lock;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds set the retry flag on the same state holder, each through its own handler.
 */
public final class LockGateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public LockGateAction(MutableState state, int kind) {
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
