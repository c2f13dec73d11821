package online.garvira.vpn.presentation.home;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Holds the server list and screen state so that each row can be populated when the callback runs.
 */
public final class HomeScreenStateCallback implements Function1 {

    public final List servers;
    public final HomeViewModel viewModel;
    public final State screenState;

    /**
     * screenState is taken as a MutableState and stored as a State.
     */
    public HomeScreenStateCallback(List servers, HomeViewModel viewModel,
                                   MutableState screenState) {
        this.servers = servers;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a LazyListScope, or the cast throws.
        return HomeScreenKt.populateKeyRow(servers, viewModel, screenState,
                (LazyListScope) p1);
    }
}
