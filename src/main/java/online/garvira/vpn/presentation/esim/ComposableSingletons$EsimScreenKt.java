package online.garvira.vpn.presentation.esim;

import k6.e_2;

/**
 * Holds the two eSIM composables as shared wrapped singletons so every composition reuses the same
 * lambda.
 */
public final class ComposableSingletons$EsimScreenKt {

    public static final ComposableSingletons$EsimScreenKt INSTANCE = new ComposableSingletons$EsimScreenKt();

    /**
     * Each wrapper gets its own fixed integer key; the two keys must stay distinct.
     */
    public static e_2 lambda_1 = new y0.a_2(1257863418, EsimCountryLabelComposable.INSTANCE, false);

    public static e_2 lambda_2 = new y0.a_2(-565323845, EsimTrailingComposable.INSTANCE, false);

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }
}
