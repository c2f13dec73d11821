/*
 * Restarts one of four composables with the arguments it captured: the Telegram login page, the
 * home connect button, a server row card or the language screen. invoke switches on kind and casts
 * target to that composable's first parameter type. It then passes target, action and the captured
 * change mask to the composable and returns Unit.
 */
package online.garvira.vpn.presentation.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.garvira.vpn.data.local.LocaleManager;
import online.garvira.vpn.domain.model.Server;
import online.garvira.vpn.presentation.home.HomeScreenKt;
import online.garvira.vpn.presentation.home.VpnState;
import online.garvira.vpn.presentation.servers.ServersScreenKt;
import online.garvira.vpn.presentation.settings.LanguageScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Shared restart lambda for several screens; kind selects the target composable.
public final class ScreenComposableLambda implements Function2 {
    public final int kind;

    /**
     * First argument of the target composable. Its type must match kind (0 a Function1 callback, 1
     * VpnState, 2 Server, any other LocaleManager), or invoke throws ClassCastException.
     */
    public final Object target;

    public final Function0 action;

    /**
     * Change mask captured from the original call. invoke always sets bit 0 on it, so flags 6 is
     * passed to updateChangedFlags as 7.
     */
    public final int flags;

    public ScreenComposableLambda(Object target, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.flags = flags;
    }

    /** The Telegram login page again with its captured arguments. */
    static kotlin.Unit recomposeTelegramWebView(Function1 onAuthData, Function0 onDismiss, int changed, Composer composer, int unused) {
        AuthScreenKt.TelegramLoginWebView(onAuthData, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(kind) {
            // The changed argument is unboxed in every branch but not passed on, so a null there
            // throws NullPointerException; the mask comes only from flags.
            case 0: {
                Function1 callback = (Function1) this.target;
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                AuthScreenKt.TelegramLoginWebView(callback, this.action, composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                VpnState state = (VpnState) this.target;
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                HomeScreenKt.ConnectButton(state, this.action, composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // For example, a Server target with kind 2 redraws that server's row card with
                // action as its second argument.
                Server server = (Server) this.target;
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                ServersScreenKt.ServerRowCard(server, this.action, composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                LocaleManager localeManager = (LocaleManager) this.target;
                Composer composerValue = (Composer) composer;
                int changedValue = (Integer) changed;
                LanguageScreenKt.LanguageScreen(localeManager, this.action, composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
