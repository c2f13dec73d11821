package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for shrinker-merged Compose runtime statics whose form changed: R is Updater.set
 * (arguments reordered, JVM name mangled), U is updateChangedFlags (internal to Kotlin callers),
 * f is LaunchedEffect(key, block) with the changed int dropped, T is composeRuntimeError (internal
 * to Kotlin callers).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, block): applies block to the current node when value is new. */
    public static void R(Object value, Function2 block, Composer composer) {
        shrunk.Runtime.updaterSet(composer, value, block);
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static Void T(String message) {
        return ComposerKt.composeRuntimeError(message);
    }

    /** LaunchedEffect(key, block); block is a suspend CoroutineScope.() -> Unit. */
    public static void f(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
