package online.garvira.vpn.presentation.lock;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import online.garvira.vpn.presentation.tools.SpeedTestScreenKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The argument types depend on kind: kind 0 handles digit entry on the lock screen, and other
 * kinds start a speed test.
 */
public final class LockScreenDeferredAction implements Function0 {

    public final int kind;
    public final Object firstArg;
    public final MutableState stateA;
    public final MutableState stateB;
    public final Object thirdArg;
    public final Object fourthArg;

    public LockScreenDeferredAction(Object firstArg, MutableState stateA, MutableState stateB,
                                    Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.stateA = stateA;
        this.stateB = stateB;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 casts firstArg to c_2, thirdArg to MutableFloatState and fourthArg to v0_2.
        switch (kind) {
            case 0:
                return LockScreenKt.onDigitEntered((String) firstArg, stateA, stateB,
                        (Function2) thirdArg, (Function0) fourthArg);
            default:
                return SpeedTestScreenKt.startSpeedTest((CoroutineScope) firstArg,
                        stateA, stateB, (MutableFloatState) thirdArg, (MutableState) fourthArg);
        }
    }
}
