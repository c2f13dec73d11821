package online.garvira.vpn.presentation.home;

import kotlin.jvm.functions.Function0;

/**
 * The meaning of viewModel depends on kind: kinds 0 and 1 expect a HomeViewModel, and other kinds
 * expect a k6.a_2.
 */
public final class HomeScreenThunk implements Function0 {
    public final int kind;
    public final Object viewModel;

    public HomeScreenThunk(Object viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both clear the error but use different handlers.
        switch (kind) {
            case 0:
                return HomeScreenKt$HomeScreen$3$2.clearErrorHandler((HomeViewModel) viewModel);
            case 1:
                return HomeScreenKt.clearErrorAction((HomeViewModel) viewModel);
            default:
                return HomeScreenKt.invokeClick((Function0) viewModel);
        }
    }
}
