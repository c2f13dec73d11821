package online.garvira.vpn.presentation.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

// Restart lambda for the auth screen composables; kind selects which one.
public final class AuthScreenComposableLambda implements Function2 {
    /**
     * 0 restarts the plain auth screen; any other value uses the variant with arguments.
     */
    public final int kind;

    public final Function0 block;

    public final AuthViewModel model;

    public final int index;

    public final int mode;

    public AuthScreenComposableLambda(Function0 block, AuthViewModel model, int index, int mode, int kind) {
        this.kind = kind;
        this.block = block;
        this.model = model;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches pass the same four captured values in the same order; only the target
        // differs.
        switch(kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                // Unboxing assumes changed is a non-null Integer.
                int changedValue = (Integer) changed;
                return AuthScreenKt.recomposeAuthScreen(this.block, this.model, this.index, this.mode, composerValue, changedValue);
            }
            default: {
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                return AuthScreenKt.recomposeAuthScreenWithArgs(this.block, this.model, this.index, this.mode, composerValue, changedValue);
            }
        }
    }
}
