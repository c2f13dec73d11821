/*
 * Function1 bound to one BrowserUiState and one BrowserViewModel. It forwards both, plus its
 * argument, to a BrowserScreenKt helper chosen by kind: kinds 0 and 2 expect a LazyListScope, kind
 * 1 a WebView, and any other kind a LazyGridScope. The state is fixed at construction, so a
 * callback must be built again before it can see a newer BrowserUiState.
 */
package online.garvira.vpn.browser;

import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;

public final class BrowserScreenCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final BrowserUiState uiState;

	public final BrowserViewModel viewModel;

	public BrowserScreenCallback(BrowserUiState uiState, BrowserViewModel viewModel, int kind) {
		this.kind = kind;
		this.uiState = uiState;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserScreenKt.populateBookmarks(this.uiState, this.viewModel, (LazyListScope) arg);
			case 1:
				return BrowserScreenKt.bindWebView(this.uiState, this.viewModel, (WebView) arg);
			case 2:
				return BrowserScreenKt.populateHistory(this.uiState, this.viewModel, (LazyListScope) arg);
			default:
				return BrowserScreenKt.populateTabs(this.uiState, this.viewModel, (LazyGridScope) arg);
		}
	}
}
