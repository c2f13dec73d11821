package online.garvira.vpn.presentation.esim;

import k6.e_2;

import online.garvira.vpn.domain.model.EsimPlan;
import online.garvira.vpn.domain.model.Tariff;
import online.garvira.vpn.presentation.home.HomeScreenKt;
import online.garvira.vpn.presentation.shop.ShopScreenKt;
import online.garvira.vpn.presentation.tools.PasswordGeneratorScreenKt;

import q0.m_2;

import w5.c_2;

/**
 * One restart lambda for four card composables; variant decides both the target type and the
 * action type.
 */
public final class EsimContentLambda implements e_2 {
    // Selects which composable is restarted
    public final int variant;
    public final boolean selected;
    public final Object target;
    public final c_2 action;
    public final int changed;

    public EsimContentLambda(Object target, boolean selected, c_2 action, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.selected = selected;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Variants 0 to 2 cast action to a no-argument k6.a_2, while the default casts it to a
        // one-argument k6.c_2, so the action must match.
        switch (this.variant) {
            case 0:
                return EsimScreenKt.invokeEsimPlanCard((EsimPlan) this.target, this.selected, (k6.a_2) this.action, this.changed, (m_2) composer, (Integer) force);
            case 1:
                // Here target is a String server name, not a model object.
                return HomeScreenKt.serverCardAt((String) this.target, this.selected, (k6.a_2) this.action, this.changed, (m_2) composer, (Integer) force);
            case 2:
                return ShopScreenKt.renderTariffCard((Tariff) this.target, this.selected, (k6.a_2) this.action, this.changed, (m_2) composer, (Integer) force);
            default:
                return PasswordGeneratorScreenKt.invokeToggleRow((String) this.target, this.selected, (k6.c_2) this.action, this.changed, (m_2) composer, (Integer) force);
        }
    }
}
