package online.garvira.vpn.presentation.settings;

import kotlin.jvm.functions.Function1;

import online.garvira.vpn.data.local.AppLockManager;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleAction implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int classId;
    public final CoroutineScope scope;
    public final MutableState unlocked;
    public final AppLockManager lockManager;

    public ToggleAction(CoroutineScope scope, MutableState unlocked, AppLockManager lockManager, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.unlocked = unlocked;
        this.lockManager = lockManager;
    }

    @Override
    public final Object invoke(Object value) {
        int classId = this.classId;
        // value must be a non-null Boolean, or the unboxing throws.
        boolean enabled = ((Boolean) value).booleanValue();
        // 0 runs the first toggle handler; any other value runs the second. Both receive the same
        // scope, state and manager.
        switch (classId) {
            case 0:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$2$3.invoke$lambda$2(this.scope, this.unlocked, this.lockManager, enabled);
            default:
                return SecuritySettingsScreenKt$SecuritySettingsScreen$2$4.invoke$lambda$2(this.scope, this.unlocked, this.lockManager, enabled);
        }
    }
}
