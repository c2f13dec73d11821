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
    public final int changedBits;
    public final int defaults;

    /**
     * The kind comes last, so a caller must pass target, the two ints, then the selector.
     */
    public ScreenContentLambda(Object target, int changedBits, int defaults, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedBits = changedBits;
        this.defaults = defaults;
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
                // BrowserScreen's restart: changedBits is its changed flags, defaults its defaults.
                BrowserScreenKt.BrowserScreen(vm, composerValue, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) target;
                Composer composerValue = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                // LoadingBox's restart: changedBits is its changed flags, defaults its defaults.
                ComponentsKt.LoadingBox(modifier, composerValue, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                EsimViewModel vm = (EsimViewModel) target;
                Composer composerValue = (Composer) composer;
                // EsimScreen's restart: changedBits is its changed flags, defaults its defaults.
                EsimScreenKt.EsimScreen(vm, composerValue, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaults);
                return Unit.INSTANCE;
            }
            // Any kind outside 0..2, negatives included, lands here and needs an SmsViewModel
            // target.
            default: {
                SmsViewModel vm = (SmsViewModel) target;
                Composer composerValue = (Composer) composer;
                // SmsScreen's restart: changedBits is its changed flags, defaults its defaults.
                SmsScreenKt.SmsScreen(vm, composerValue, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
