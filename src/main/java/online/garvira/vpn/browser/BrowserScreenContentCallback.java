package online.garvira.vpn.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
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
		// obj must be a Composer. Both kinds restart BrowserWebView, the first commit's two restart
		// points of one composable.
		switch (this.kind) {
			case 0:
				BrowserScreenKt.BrowserWebView(this.uiState, this.viewModel, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
				return Unit.INSTANCE;
			default:
				BrowserScreenKt.BrowserWebView(this.uiState, this.viewModel, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
				return Unit.INSTANCE;
		}
	}
}
