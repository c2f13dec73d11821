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

/**
 * One Function1 class multiplexes several callbacks. The selector decides how the two stored
 * objects and the argument are cast and which handler receives them.
 */
public final class DispatchFunction implements Function1 {
    public final Object $obj;
    public final Object $receiver;
    // Selects which wrapped callback runs on invoke.
    public final int $stableCount;

    /**
     * The receiver argument is stored in $obj and the obj argument in $receiver. The cases below
     * read the fields by these stored names.
     */
    public DispatchFunction(int stableCount, Object receiver, Object obj) {
        this.$stableCount = stableCount;
        this.$obj = receiver;
        this.$receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts to fixed types, so a selector paired with the wrong objects fails with
        // ClassCastException at invoke time.
        switch (this.$stableCount) {
            case 0:
                // Writes the captured key list through the DAO, using the invocation argument as
                // the handle passed to writeKeys.
                return VpnKeyDao_Impl.writeKeys((VpnKeyDao_Impl) this.$obj, (List) this.$receiver, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return AuthScreenKt.handleContext((Function1) this.$obj, (MutableState) this.$receiver, (Context) obj);
            case 2:
                AuthScreenKt.handleJsonResult((AuthViewModel) this.$obj, (MutableState) this.$receiver, (JSONObject) obj);
                return Unit.INSTANCE;
            case 3:
                return EsimScreenKt.esimListContent((EsimUiState) this.$obj, (EsimViewModel) this.$receiver, (LazyListScope) obj);
            case 4:
                return ServersScreenKt.serversListContent((State) this.$obj, (Function0) this.$receiver, (LazyListScope) obj);
            // Every selector outside 0–4 lands here.
            default:
                {
                    // The owner is the handler itself (the library's HandlerContext keeps it private).
                    android.os.Handler owner = (android.os.Handler) this.$obj;
                    Runnable task = (Runnable) this.$receiver;
                    // The Throwable is cast but not used. Any value from 5 upward only cancels the
                    // pending task.
                    Throwable e = (Throwable) obj;
                    // Removes every pending posting of this exact Runnable from the handler.
                    owner.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
        }
    }
}
