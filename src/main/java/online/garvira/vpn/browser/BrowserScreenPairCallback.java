/*
 * Restart callback shared by three list composables. invoke computes the changed flags once and
 * then calls HistoryList again for kind 0, BookmarksList for kind 1, or TabsGrid for any other
 * kind, each with the captured state and view model. It returns Unit in every case.
 */
package online.garvira.vpn.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowserScreenPairCallback implements Function2 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final BrowserUiState uiState;

	public final BrowserViewModel viewModel;

	public final int changedBits;

	public BrowserScreenPairCallback(BrowserUiState uiState, BrowserViewModel viewModel, int changedBits, int kind) {
		this.kind = kind;
		this.uiState = uiState;
		this.viewModel = viewModel;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composer, Object force) {
		// Forces recomposition by setting the lowest bit; for example, changedBits 6 becomes 7
		// before updateChangedFlags adjusts it.
		int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
		switch (this.kind) {
			case 0:
				BrowserScreenKt.HistoryList(this.uiState, this.viewModel, (Composer) composer, changed);
				break;
			case 1:
				BrowserScreenKt.BookmarksList(this.uiState, this.viewModel, (Composer) composer, changed);
				break;
			default:
				BrowserScreenKt.TabsGrid(this.uiState, this.viewModel, (Composer) composer, changed);
		}
		return Unit.INSTANCE;
	}
}
