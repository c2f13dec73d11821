package online.garvira.vpn.presentation.esim;

import k6.e_2;

import n0.a5_2;

import online.garvira.vpn.data.local.S;
import online.garvira.vpn.presentation.common.ThemeKt;

import q0.m_2;
import q0.p;

import w5.s_2;

/**
 * Stateless composable for the eSIM country search placeholder, kept as one shared INSTANCE.
 */
final class EsimCountryLabelComposable implements e_2 {

    public static final EsimCountryLabelComposable INSTANCE = new EsimCountryLabelComposable();

    public EsimCountryLabelComposable() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return s_2.a;
    }

    /**
     * The low two bits of changed carry the caller's change state; the value 2 means no parameter
     * changed.
     */
    public final void invoke(m_2 composer, int changed) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed & 3) == 2) {
            p composerImpl = (p) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return;
            }
        }
        // The final mask tells the text call which parameters fall back to defaults; only text and
        // color are passed explicitly.
        a5_2.b(S.INSTANCE.getSearchCountry(), null, ThemeKt.getTextDim(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
    }
}
