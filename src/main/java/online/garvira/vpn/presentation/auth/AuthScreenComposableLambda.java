package online.garvira.vpn.presentation.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda for the auth screen composables; kind selects which one.
public final class AuthScreenComposableLambda implements Function2 {
    /**
     * 0 restarts the auth screen; any other value the variant with arguments, which is the same
     * screen now.
     */
    public final int kind;

    public final Function0 block;

    public final AuthViewModel model;

    public final int changedBits;

    public final int defaults;

    public AuthScreenComposableLambda(Function0 block, AuthViewModel model, int changedBits, int defaults, int kind) {
        this.kind = kind;
        this.block = block;
        this.model = model;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches pass the same four captured values in the same order to the auth screen.
        switch(kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                // Unboxing assumes changed is a non-null Integer.
                int changedValue = (Integer) changed;
                return AuthScreenComposableLambda.recomposeAuthScreen(this.block, this.model, this.changedBits, this.defaults, composerValue, changedValue);
            }
            default: {
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                return AuthScreenComposableLambda.recomposeAuthScreen(this.block, this.model, this.changedBits, this.defaults, composerValue, changedValue);
            }
        }
    }

    /** The auth screen again with its captured arguments, changed and default mask. */
    static kotlin.Unit recomposeAuthScreen(Function0 block, AuthViewModel model, int changed, int defaults, Composer composer, int unused) {
        AuthScreenKt.AuthScreen(block, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
