package online.garvira.vpn;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MainActivityOnCreateAction implements Function0 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final MutableState state;

	public MainActivityOnCreateAction(MutableState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		// Kind 0 is the PIN screen's success, any other value the biometric gate's; both unlock.
		switch (this.kind) {
			case 0:
				return MainActivityKt.unlock(this.state);
			default:
				return MainActivityKt.unlock(this.state);
		}
	}
}
