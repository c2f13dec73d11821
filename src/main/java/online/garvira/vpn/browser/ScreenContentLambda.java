package online.garvira.vpn.browser;

import androidx.compose.ui.Modifier;

import online.garvira.vpn.presentation.common.ComponentsKt;
import online.garvira.vpn.presentation.esim.EsimScreenKt;
import online.garvira.vpn.presentation.esim.EsimViewModel;
import online.garvira.vpn.presentation.sms.SmsScreenKt;
import online.garvira.vpn.presentation.sms.SmsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a composer and its change flags to a screen composable, together with the
 * captured target and its two int arguments; {@code kind} selects the screen.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the screen: 0 browser, 1 shared component, 2 eSIM, any other value SMS; a wrong
     * value gives a ClassCastException on the target cast.
     */
    public final int kind;
    public final Object target;
    public final int arg1;
    public final int arg2;

    /**
     * The kind comes last, so a caller must pass target, the two ints, then the selector.
     */
    public ScreenContentLambda(Object target, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Every branch unboxes changed as an Integer, so a null or non-Integer value throws before
        // the screen is called.
        switch (kind) {
            case 0: {
                BrowserViewModel vm = (BrowserViewModel) target;
                Composer composerValue = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                return BrowserScreenKt.renderBrowserScreen(vm, arg1, arg2, composerValue, changedValue);
            }
            case 1: {
                Modifier vm = (Modifier) target;
                Composer composerValue = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                // LoadingBox's restart: arg1 is its changed flags, arg2 its defaults.
                ComponentsKt.LoadingBox(vm, composerValue, RecomposeScopeImplKt.updateChangedFlags(arg1 | 1), arg2);
                return Unit.INSTANCE;
            }
            case 2: {
                EsimViewModel vm = (EsimViewModel) target;
                Composer composerValue = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                return EsimScreenKt.invokeEsimScreen(vm, arg1, arg2, composerValue, changedValue);
            }
            // Any kind outside 0..2, negatives included, lands here and needs an SmsViewModel
            // target.
            default: {
                SmsViewModel vm = (SmsViewModel) target;
                Composer composerValue = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                return SmsScreenKt.invokeSmsScreen(vm, arg1, arg2, composerValue, changedValue);
            }
        }
    }
}
