package online.garvira.vpn.presentation.proxy;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

// Captures the proxy screen state and builds its list content.
public final class ProxyScreenLambda implements Function1 {
    public final State navState;
    public final ProxyViewModel viewModel;
    public final MutableState onBack;
    public final ClipboardManager snackbarState;
    public final MutableState listState;

    /**
     * navState is taken as MutableState but stored as State, and snackbarState is taken as MutableState while the
     * field is ClipboardManager, so the arguments must be compatible with both types.
     */
    public ProxyScreenLambda(MutableState navState, ProxyViewModel viewModel, MutableState onBack, ClipboardManager snackbarState, MutableState listState) {
        this.navState = navState;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.snackbarState = snackbarState;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object listScope) {
        return ProxyScreenKt.populateProxyList(this.navState, this.viewModel, this.onBack, this.snackbarState, this.listState, (LazyListScope) listScope);
    }
}
