/*
 * Restarts one of two settings screens when Compose recomposes it, with the lock manager, callback
 * and changed flags from the screen's first call. kind picks the screen and is fixed for each
 * instance.
 */
package online.garvira.vpn.presentation.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import online.garvira.vpn.data.local.AppLockManager;

public final class RecomposeAction implements Function2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final AppLockManager lockManager;
    public final Function0 action;
    public final int changedBits;

    /**
     * kind 0 restarts the security settings screen; any other value restarts the split tunnel
     * screen with the same arguments.
     */
    public RecomposeAction(AppLockManager lockManager, Function0 action, int changedBits, int kind) {
        this.kind = kind;
        this.lockManager = lockManager;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // By the Compose changed-flag convention, setting bit 1 on the stored flags before
        // updateChangedFlags forces the restarted call to run instead of skipping. The resulting
        // flags go to whichever screen kind selects.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        switch (this.kind) {
            case 0:
                SecuritySettingsScreenKt.SecuritySettingsScreen(this.lockManager, this.action, (Composer) composer, flags);
                break;
            default:
                SplitTunnelScreenKt.SplitTunnelScreen(this.lockManager, this.action, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
