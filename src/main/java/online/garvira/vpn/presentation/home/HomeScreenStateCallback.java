/*
 * Turns a call on a LazyListScope into a Kotlin Function1: the server list, view model and screen
 * state captured at construction are passed, with the scope given to invoke, to
 * HomeScreenKt.populateKeyRow, whose result invoke returns unchanged.
 */
package online.garvira.vpn.presentation.home;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public final class HomeScreenStateCallback implements Function1 {

    public final List servers;
    public final HomeViewModel viewModel;
    public final State screenState;

    public HomeScreenStateCallback(List servers, HomeViewModel viewModel,
                                   State screenState) {
        this.servers = servers;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object listScope) {
        // listScope must be a LazyListScope, or the cast throws.
        return HomeScreenKt.populateKeyRow(servers, viewModel, screenState,
                (LazyListScope) listScope);
    }
}
