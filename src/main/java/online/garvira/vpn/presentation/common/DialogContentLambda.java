package online.garvira.vpn.presentation.common;

import androidx.fragment.app.j0_2;

import online.garvira.vpn.presentation.lock.BiometricGateScreenKt;

import q0.m_2;

/**
 * Each constructor fixes variant, so first and second always hold the types that invoke casts them
 * to.
 */
public final class DialogContentLambda implements k6.e_2 {
    public final k6.a_2 content;
    // 0: QR dialog, 1: biometric gate screen
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    public DialogContentLambda(String first, String second, k6.a_2 content, int changed) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Here second holds a callback instead of a String, which is why the field is typed Object.
     */
    public DialogContentLambda(j0_2 first, k6.a_2 content, k6.a_2 second, int changed) {
        this.variant = 1;
        this.first = first;
        this.content = content;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.variant) {
            case 0:
                return QrDialogKt.invokeQrDialog((String) this.first, (String) this.second, this.content, this.changed, (m_2) composer, (Integer) force);
            default:
                return BiometricGateScreenKt.invokeBiometricGateScreen((j0_2) this.first, this.content, (k6.a_2) this.second, this.changed, (m_2) composer, (Integer) force);
        }
    }
}
