package online.garvira.vpn.presentation.esim;

import k6.e_2;

import m7.d_2;

import n0.k1_2;

import online.garvira.vpn.presentation.common.ThemeKt;

import q0.m_2;
import q0.p;

import w5.s_2;

/**
 * Stateless composable that draws the trailing icon in the dim text color.
 */
final class EsimTrailingComposable implements e_2 {

    public static final EsimTrailingComposable INSTANCE = new EsimTrailingComposable();

    public EsimTrailingComposable() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return s_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((changed & 3) == 2) {
            p composerImpl = (p) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return;
            }
        }
        // The value 48 passes change bits for the null second argument, and 4 marks the third
        // argument as defaulted.
        k1_2.b(d_2.s(), null, null, ThemeKt.getTextDim(), composer, 48, 4);
    }
}
