package online.garvira.vpn.presentation.settings;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import online.garvira.vpn.data.local.AppLanguage;
import online.garvira.vpn.data.local.LocaleManager;
import online.garvira.vpn.presentation.tools.IpCheckScreenKt;

import androidx.compose.runtime.MutableState;

public final class SettingsCallback implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Object first;
    public final Object second;

    /**
     * Sets kind to 1, so invoke runs the IP check with two state holders in first and second.
     */
    public SettingsCallback(CoroutineScope scope, MutableState state, MutableState first, MutableState second) {
        this.kind = 1;
        this.scope = scope;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind to 0, so invoke selects the language. first holds the language and second holds
     * the locale manager.
     */
    public SettingsCallback(AppLanguage language, CoroutineScope scope, MutableState state, LocaleManager localeManager) {
        this.kind = 0;
        this.first = language;
        this.scope = scope;
        this.state = state;
        this.second = localeManager;
    }

    @Override
    public final Object invoke() {
        // The casts on first and second are only valid because each constructor fixes kind to
        // match the types it stores.
        switch (this.kind) {
            case 0:
                return LanguageScreenKt.selectLanguage((AppLanguage) this.first, this.scope, this.state, (LocaleManager) this.second);
            default:
                return IpCheckScreenKt.checkIp(this.scope, this.state, (MutableState) this.first, (MutableState) this.second);
        }
    }
}
