package online.garvira.vpn.presentation.home;

import app.animation.y_2;

import java.util.List;

import q0.g2_2;
import q0.v0_2;

/**
 * Holds the server list and screen state so that each row can be populated when the callback runs.
 */
public final class HomeScreenStateCallback implements k6.c_2 {

    public final List servers;
    public final HomeViewModel viewModel;
    public final g2_2 screenState;

    /**
     * screenState is taken as a v0_2 and stored as a g2_2.
     */
    public HomeScreenStateCallback(List servers, HomeViewModel viewModel,
                                   v0_2 screenState) {
        this.servers = servers;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a y_2, or the cast throws.
        return HomeScreenKt.populateKeyRow(servers, viewModel, screenState,
                (y_2) p1);
    }
}
