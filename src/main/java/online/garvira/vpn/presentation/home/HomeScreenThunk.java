package online.garvira.vpn.presentation.home;

import kotlin.jvm.functions.Function0;

/**
 * The meaning of target depends on kind: kinds 0 and 1 expect a HomeViewModel, and other kinds
 * expect a Function0.
 */
public final class HomeScreenThunk implements Function0 {
    public final int kind;
    public final Object target;

    public HomeScreenThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both clear the error: the dialog's OK button and its dismissal.
        switch (kind) {
            case 0:
            case 1:
                return HomeScreenKt.clearErrorAction((HomeViewModel) target);
            default:
                return HomeScreenKt.invokeClick((Function0) target);
        }
    }
}
