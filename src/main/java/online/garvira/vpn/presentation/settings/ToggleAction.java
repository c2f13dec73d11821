package online.garvira.vpn.presentation.settings;

import kotlin.jvm.functions.Function1;

import online.garvira.vpn.data.local.AppLockManager;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleAction implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState unlocked;
    public final AppLockManager lockManager;

    public ToggleAction(CoroutineScope scope, MutableState unlocked, AppLockManager lockManager, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.unlocked = unlocked;
        this.lockManager = lockManager;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // value must be a non-null Boolean, or the unboxing throws.
        boolean enabled = ((Boolean) value).booleanValue();
        // 0 switches biometric unlock; any other value biometrics at launch. Both receive the same
        // scope, state and manager.
        return SecuritySettingsScreenKt.toggleBiometric(this.scope, this.unlocked, this.lockManager, enabled, kind);
    }
}
