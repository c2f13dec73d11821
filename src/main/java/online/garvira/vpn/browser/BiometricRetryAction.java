/*
 * Zero-argument callback whose kind picks one of three bodies; the untyped viewModel and source
 * fields are cast differently per kind. Kind 0 passes a BrowserViewModel and a State to
 * BrowserScreenKt.onBackPressed. Kind 1 passes a BrowserViewModel and a FocusRequester to
 * navigateToUrl. Any other kind passes a FragmentActivity and a Function0 to
 * BiometricGateScreenKt.retryBiometric.
 */
package online.garvira.vpn.browser;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import online.garvira.vpn.presentation.lock.BiometricGateScreenKt;

public final class BiometricRetryAction implements Function0 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final Object viewModel;

	public final Object source;

	public final MutableState state;

	public BiometricRetryAction(Object viewModel, Object source, MutableState state, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.source = source;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		// If kind does not match the types of the stored objects, the failure shows here as a
		// ClassCastException.
		switch (this.kind) {
			case 0:
				return BrowserScreenKt.onBackPressed((BrowserViewModel) this.viewModel, (State) this.source, this.state);
			case 1:
				return BrowserScreenKt.navigateToUrl((BrowserViewModel) this.viewModel, (FocusRequester) this.source, this.state);
			default:
				return BiometricGateScreenKt.retryBiometric((FragmentActivity) this.viewModel, (Function0) this.source, this.state);
		}
	}
}
