/*
 * Function1 with one untyped target. Kind 0 casts it to TorManager, feeds the String argument to
 * processLogLine and returns Unit. Any other kind casts it to Function0 and passes it with a
 * KeyboardActionScope to BrowserScreenKt.onKeyboardAction.
 */
package online.garvira.vpn.browser;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrowserTorCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final Object target;

	public BrowserTorCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				((TorManager) this.target).processLogLine((String) arg);
				return Unit.INSTANCE;
			default:
				return BrowserScreenKt.onKeyboardAction((Function0) this.target, (KeyboardActionScope) arg);
		}
	}
}
