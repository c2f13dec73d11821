/*
 * Holds two composable lambdas, each built once as a static field from a singleton content object,
 * so every caller gets the same instance. The getters only return those fields.
 */
package online.garvira.vpn.presentation.esim;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsEsimScreenKt {

    public static final ComposableSingletonsEsimScreenKt INSTANCE = new ComposableSingletonsEsimScreenKt();

    public static Function2 lambda_1 = new y0.a_2(1257863418, EsimCountryLabelComposable.INSTANCE, false);

    public static Function2 lambda_2 = new y0.a_2(-565323845, EsimTrailingComposable.INSTANCE, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
