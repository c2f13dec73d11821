/*
 * Restart callback for the BrowserWebView composable. When Compose calls invoke with a Composer,
 * it calls BrowserWebView again with the captured state, view model and content callback.
 */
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

	/**
	 * The caller's changed flags. invoke sets the lowest bit before updateChangedFlags, which
	 * Compose reads as forcing the recomposition; for example, 6 becomes 7.
	 */
	public final int changedBits;

	public BrowserScreenContentCallback(BrowserUiState browserUiState, BrowserViewModel viewModel, Function1 content, int changedBits, int kind) {
		this.kind = kind;
		this.uiState = browserUiState;
		this.viewModel = viewModel;
		this.content = content;
		this.changedBits = changedBits;
	}

	/**
	 * The second argument is ignored; only the Composer is used.
	 */
	@Override
	public final Object invoke(Object composer, Object force) {
		// composer must be a Composer. Both kinds restart BrowserWebView, the first commit's two restart
		// points of one composable.
		switch (this.kind) {
			case 0:
				BrowserScreenKt.BrowserWebView(this.uiState, this.viewModel, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
				return Unit.INSTANCE;
			default:
				BrowserScreenKt.BrowserWebView(this.uiState, this.viewModel, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
				return Unit.INSTANCE;
		}
	}
}
