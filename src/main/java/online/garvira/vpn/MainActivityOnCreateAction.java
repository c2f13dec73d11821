package online.garvira.vpn;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MainActivityOnCreateAction implements Function0 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final MutableState state;

	public MainActivityOnCreateAction(MutableState state, int i) {
		this.kind = i;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		// Kind 0 runs the primary action. Any other value, including negatives, runs the secondary
		// one.
		switch (this.kind) {
			case 0:
				return MainActivity$onCreate$1$1$1.runPrimaryAction(this.state);
			default:
				return MainActivity$onCreate$1$1$1.runSecondaryAction(this.state);
		}
	}
}
