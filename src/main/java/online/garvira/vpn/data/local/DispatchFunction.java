/*
 * Packs several one-argument callbacks into one Kotlin Function1 class: the constructor captures a
 * kind tag and two objects, and invoke forwards them, plus the call's argument, to a target picked
 * by kind. Targets range from writing VPN keys over a SQLite connection to building Compose list
 * content and a Telegram login web view, while the fallback cancels a posted Runnable on a
 * Handler. Case 2 and the fallback return Unit.INSTANCE themselves so invoke always yields a
 * value.
 */
package online.garvira.vpn.data.local;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.garvira.vpn.presentation.auth.AuthScreenKt;
import online.garvira.vpn.presentation.auth.AuthViewModel;
import online.garvira.vpn.presentation.esim.EsimScreenKt;
import online.garvira.vpn.presentation.esim.EsimUiState;
import online.garvira.vpn.presentation.esim.EsimViewModel;
import online.garvira.vpn.presentation.servers.ServersScreenKt;

import org.json.JSONObject;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class DispatchFunction implements Function1 {
    public final Object first;
    public final Object second;
    // Selects which wrapped callback runs on invoke.
    public final int kind;

    /**
     * The first and second captured objects, in the order each case below hands them on.
     */
    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each case casts first, second and argument to the types its target expects; a mismatched
        // kind and object pairing fails with ClassCastException when invoke runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                return VpnKeyDao_Impl.writeKeys((VpnKeyDao_Impl) this.first, (List) this.second, (androidx.sqlite.SQLiteConnection) argument);
            case 1:
                return AuthScreenKt.createTelegramLoginWebView((Function1) this.first, (MutableState) this.second, (Context) argument);
            case 2:
                AuthScreenKt.handleJsonResult((AuthViewModel) this.first, (MutableState) this.second, (JSONObject) argument);
                return Unit.INSTANCE;
            case 3:
                return EsimScreenKt.esimListContent((EsimUiState) this.first, (EsimViewModel) this.second, (LazyListScope) argument);
            case 4:
                return ServersScreenKt.serversListContent((State) this.first, (Function0) this.second, (LazyListScope) argument);
            // Every kind outside 0 to 4 reaches this branch, so a new callback needs its own case
            // number rather than relying on the default.
            default:
                {
                    // The owner is the handler itself (the library's HandlerContext keeps it private).
                    android.os.Handler owner = (android.os.Handler) this.first;
                    Runnable task = (Runnable) this.second;
                    Throwable e = (Throwable) argument;
                    // Removes every pending posting of this exact Runnable from the handler.
                    owner.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
        }
    }
}
