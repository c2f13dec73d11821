package online.garvira.vpn.presentation.common;

import c1.q_2;

import q0.m_2;

/**
 * One class serves three restart lambdas; variant 0 restarts the section title, 1 the subtitle,
 * and any other value the label.
 */
public final class ComponentsLambda implements k6.e_2 {
    // Selects which composable of ComponentsKt is restarted
    public final int variant;
    public final String text;
    public final int changed;
    public final int defaults;
    public final q_2 style;

    public ComponentsLambda(String text, q_2 style, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any variant other than 0 or 1 falls through to the label, so an out-of-range value never
        // throws.
        switch (this.variant) {
            case 0:
                return ComponentsKt.invokeSectionTitle(this.text, this.style, this.changed, this.defaults, (m_2) composer, (Integer) force);
            case 1:
                return ComponentsKt.invokeSectionSubtitle(this.text, this.style, this.changed, this.defaults, (m_2) composer, (Integer) force);
            default:
                return ComponentsKt.invokeSectionLabel(this.text, this.style, this.changed, this.defaults, (m_2) composer, (Integer) force);
        }
    }
}
