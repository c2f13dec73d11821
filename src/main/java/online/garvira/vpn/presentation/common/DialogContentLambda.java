/*
 * Restart lambda that serves two composables from one class. The constructor used fixes the
 * variant and decides whether the stored objects are two strings or an activity and a callback.
 * When invoked with a composer, it sets the lowest bit of the saved changed flags and normalises
 * them. It then recalls QrDialogKt.QrDialog or BiometricGateScreenKt.BiometricGateScreen with the
 * stored arguments and returns Unit.
 */
package online.garvira.vpn.presentation.common;

import androidx.fragment.app.FragmentActivity;

import online.garvira.vpn.presentation.lock.BiometricGateScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final Function0 content;
    // 0: QR dialog, 1: biometric gate screen
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * QR dialog form: first and second hold the two strings, and content is the callback passed as
     * QrDialog's third argument.
     */
    public DialogContentLambda(String first, String second, Function0 content, int changed) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Biometric gate form: first holds the activity, and content and second are the two callbacks,
     * in the order BiometricGateScreen takes them.
     */
    public DialogContentLambda(FragmentActivity first, Function0 content, Function0 second, int changed) {
        this.variant = 1;
        this.first = first;
        this.content = content;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                QrDialogKt.QrDialog((String) this.first, (String) this.second, this.content, (Composer) composer, flags);
                break;
            // Any variant other than 0 reaches the gate screen, which casts first to
            // FragmentActivity and second to Function0, the types the second constructor stores.
            default:
                BiometricGateScreenKt.BiometricGateScreen((FragmentActivity) this.first, this.content, (Function0) this.second, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
