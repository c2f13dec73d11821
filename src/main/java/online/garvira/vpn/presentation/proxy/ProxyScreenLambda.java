/*
 * Adapts populateProxyList to a one-argument function over the list scope: the constructor
 * captures five values, and each invoke passes them unchanged, in field order, followed by the
 * scope. The argument is cast to LazyListScope, so anything else fails with a ClassCastException.
 */
package online.garvira.vpn.presentation.proxy;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

// Captures the proxy screen state and builds its list content.
public final class ProxyScreenLambda implements Function1 {
    public final State state;
    public final ProxyViewModel viewModel;
    public final MutableState paymentDialog;
    public final ClipboardManager clipboard;
    public final MutableState copiedId;

    public ProxyScreenLambda(State state, ProxyViewModel viewModel, MutableState paymentDialog, ClipboardManager clipboard, MutableState copiedId) {
        this.state = state;
        this.viewModel = viewModel;
        this.paymentDialog = paymentDialog;
        this.clipboard = clipboard;
        this.copiedId = copiedId;
    }

    @Override
    public final Object invoke(Object listScope) {
        // paymentDialog and copiedId are both MutableState, so swapping them here would still
        // compile.
        ProxyScreenKt.populateProxyList(this.state, this.viewModel, this.paymentDialog, this.clipboard, this.copiedId, (LazyListScope) listScope);
        return Unit.INSTANCE;
    }
}
