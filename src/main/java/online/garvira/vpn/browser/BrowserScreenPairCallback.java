package online.garvira.vpn.browser;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BrowserScreenPairCallback implements Function2 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final BrowserUiState uiState;

	public final BrowserViewModel viewModel;

	public final int changedBits;

	/**
	 * The third argument is changedBits and the fourth is kind.
	 */
	public BrowserScreenPairCallback(BrowserUiState browserUiState, BrowserViewModel browserViewModel, int i, int i10) {
		this.kind = i10;
		this.uiState = browserUiState;
		this.viewModel = browserViewModel;
		this.changedBits = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Kind 0 renders history and kind 1 renders bookmarks. Any other value renders the tabs
		// grid.
		switch (this.kind) {
			case 0:
				return BrowserScreenKt.renderHistoryList(this.uiState, this.viewModel, this.changedBits, (Composer) obj, (Integer) obj2);
			case 1:
				return BrowserScreenKt.renderBookmarksList(this.uiState, this.viewModel, this.changedBits, (Composer) obj, (Integer) obj2);
			default:
				return BrowserScreenKt.renderTabsGrid(this.uiState, this.viewModel, this.changedBits, (Composer) obj, (Integer) obj2);
		}
	}
}
