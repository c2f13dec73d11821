package online.garvira.vpn.presentation.lock;

import a7.c_2;

import k6.e_2;

import online.garvira.vpn.presentation.tools.SpeedTestScreenKt;

import q0.s0_2;
import q0.v0_2;

/**
 * The argument types depend on kind: kind 0 handles digit entry on the lock screen, and other
 * kinds start a speed test.
 */
public final class LockScreenDeferredAction implements k6.a_2 {

    public final int kind;
    public final Object firstArg;
    public final v0_2 stateA;
    public final v0_2 stateB;
    public final Object thirdArg;
    public final Object fourthArg;

    public LockScreenDeferredAction(Object firstArg, v0_2 stateA, v0_2 stateB,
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
        // Any kind other than 0 casts firstArg to c_2, thirdArg to s0_2 and fourthArg to v0_2.
        switch (kind) {
            case 0:
                return LockScreenKt.onDigitEntered((String) firstArg, stateA, stateB,
                        (e_2) thirdArg, (k6.a_2) fourthArg);
            default:
                return SpeedTestScreenKt.startSpeedTest((c_2) firstArg,
                        stateA, stateB, (s0_2) thirdArg, (v0_2) fourthArg);
        }
    }
}
