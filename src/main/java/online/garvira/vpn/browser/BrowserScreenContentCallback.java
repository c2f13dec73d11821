package online.garvira.vpn.browser;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BrowserScreenContentCallback implements Function2 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final BrowserUiState uiState;

	public final BrowserViewModel viewModel;

	public final Function1 content;

	public final int changedBits;

	/**
	 * The fourth argument is changedBits and the fifth is kind, so swapping them selects the wrong
	 * renderer.
	 */
	public BrowserScreenContentCallback(BrowserUiState browserUiState, BrowserViewModel browserViewModel, Function1 function1, int i, int i10) {
		this.kind = i10;
		this.uiState = browserUiState;
		this.viewModel = browserViewModel;
		this.content = function1;
		this.changedBits = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// obj must be a Composer and obj2 an Integer. Kind 0 renders one variant, and every other
		// value renders the other.
		switch (this.kind) {
			case 0:
				return BrowserScreenKt.renderBrowserWebView(this.uiState, this.viewModel, this.content, this.changedBits, (Composer) obj, (Integer) obj2);
			default:
				return BrowserScreenKt.renderBrowserWebViewAt(this.uiState, this.viewModel, this.content, this.changedBits, (Composer) obj, (Integer) obj2);
		}
	}
}
