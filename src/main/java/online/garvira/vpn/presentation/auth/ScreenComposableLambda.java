package online.garvira.vpn.presentation.auth;

import k6.a_2;
import k6.c_2;
import k6.e_2;

import online.garvira.vpn.data.local.LocaleManager;
import online.garvira.vpn.domain.model.Server;
import online.garvira.vpn.presentation.home.HomeScreenKt;
import online.garvira.vpn.presentation.home.VpnState;
import online.garvira.vpn.presentation.servers.ServersScreenKt;
import online.garvira.vpn.presentation.settings.LanguageScreenKt;

import q0.m_2;

// Shared restart lambda for several screens; kind selects the target composable.
public final class ScreenComposableLambda implements e_2 {
    /**
     * Selects the branch in invoke: 0 auth web view, 1 home connect button, 2 server row, any
     * other value the language screen.
     */
    public final int kind;

    /**
     * Its runtime type must match kind: a callback for 0, VpnState for 1, Server for 2,
     * LocaleManager otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public final a_2 action;

    /**
     * Passed through unchanged to the target composable.
     */
    public final int flags;

    public ScreenComposableLambda(Object target, a_2 action, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unknown kinds fall to the default branch, so a new screen needs its own case added
        // before default.
        switch(kind) {
            case 0: {
                c_2 callback = (c_2) this.target;
                m_2 composerValue = (m_2) composer;
                // Unboxing throws NullPointerException if changed is null.
                int changedValue = (Integer) changed;
                return AuthScreenKt.recomposeTelegramWebView(callback, this.action, this.flags, composerValue, changedValue);
            }
            case 1: {
                VpnState state = (VpnState) this.target;
                m_2 composerValue = (m_2) composer;
                int changedValue = (Integer) changed;
                return HomeScreenKt.connectButtonAt(state, this.action, this.flags, composerValue, changedValue);
            }
            case 2: {
                Server server = (Server) this.target;
                m_2 composerValue = (m_2) composer;
                int changedValue = (Integer) changed;
                return ServersScreenKt.renderServerRowCard(server, this.action, this.flags, composerValue, changedValue);
            }
            default: {
                LocaleManager localeManager = (LocaleManager) this.target;
                m_2 composerValue = (m_2) composer;
                int changedValue = (Integer) changed;
                return LanguageScreenKt.languageScreenEntry(localeManager, this.action, this.flags, composerValue, changedValue);
            }
        }
    }
}
