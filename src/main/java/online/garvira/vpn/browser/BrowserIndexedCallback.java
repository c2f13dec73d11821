package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BrowserIndexedCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final int index;

	/**
	 * The arguments come in reverse order: the first is the index and the second is the kind.
	 */
	public BrowserIndexedCallback(int i, int i10) {
		this.kind = i10;
		this.index = i;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kinds 0 and 1 take a SQLiteConnection. Kinds 2 and 3 take a BrowserTab.
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.deleteBookmarkByIdOnConnection(this.index, (SQLiteConnection) obj);
			case 1:
				return BrowserDao_Impl.selectHistoryOnConnection(this.index, (SQLiteConnection) obj);
			case 2:
				return BrowserViewModel.withBlockedAds(this.index, (BrowserTab) obj);
			case 3:
				return BrowserViewModel.withProgress(this.index, (BrowserTab) obj);
			default:
				((Integer) obj).intValue();
				throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
		}
	}
}
