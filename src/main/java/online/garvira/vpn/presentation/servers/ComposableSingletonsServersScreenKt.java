/*
 * Holds two composable content lambdas as static singletons. Each draws one icon tinted with a
 * theme color: a back arrow in the primary text color, and a refresh icon in the indigo accent.
 * Each lambda is wrapped by y0.a_2 with a fixed key and exposed through a getter, so callers reuse
 * the same instances instead of creating new ones on each composition.
 */
package online.garvira.vpn.presentation.servers;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import n0.k1_2;

import online.garvira.vpn.presentation.common.ThemeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;

public final class ComposableSingletonsServersScreenKt {
    public static final ComposableSingletonsServersScreenKt INSTANCE = new ComposableSingletonsServersScreenKt();

    public static Function2 lambda_1 = new y0.a_2(-111600026, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            this.invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // When the low two bits of changed equal 2 and the composer reports it may skip,
            // nothing this lambda reads has changed. It then jumps to the end of its group instead
            // of emitting the icon again.
            if ((changed & 3) == 2) {
                if (composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
            }
            k1_2.b(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, ThemeKt.getTextPrimary(), composer, 48, 4);
        }
    }, false);

    public static Function2 lambda_2 = new y0.a_2(831695951, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            this.invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if ((changed & 3) == 2) {
                if (composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
            }
            k1_2.b(RefreshKt.getRefresh(Icons.Filled.INSTANCE), null, null, ThemeKt.getAccentIndigo(), composer, 48, 4);
        }
    }, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
