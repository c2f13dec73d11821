package online.garvira.vpn.presentation.home;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;

/**
 * A single class serves two callbacks: kind 0 handles the permission result, and any other kind
 * toggles with a Boolean.
 */
public final class HomeViewModelCallback implements Function1 {
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeViewModelCallback(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind other than 0 treats arg as a Boolean, and a different type throws a
        // ClassCastException.
        switch (kind) {
            case 0:
                return HomeScreenKt.handleVpnPermissionResult(viewModel, (ActivityResult) arg);
            default:
                return HomeScreenKt.toggleFragmentWith(viewModel, (Boolean) arg);
        }
    }
}
