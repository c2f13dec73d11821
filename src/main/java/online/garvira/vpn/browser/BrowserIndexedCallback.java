/*
 * Callback carrying one int. Kinds 0 and 1 pass it with an SQLiteConnection to BrowserDao_Impl
 * helpers, and kinds 2 and 3 pass it with a BrowserTab to BrowserViewModel helpers.
 */
package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BrowserIndexedCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final int index;

	public BrowserIndexedCallback(int index, int kind) {
		this.kind = kind;
		this.index = index;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.deleteBookmarkByIdOnConnection(this.index, (SQLiteConnection) arg);
			case 1:
				return BrowserDao_Impl.selectHistoryOnConnection(this.index, (SQLiteConnection) arg);
			case 2:
				return BrowserViewModel.withBlockedAds(this.index, (BrowserTab) arg);
			case 3:
				return BrowserViewModel.withProgress(this.index, (BrowserTab) arg);
			// Any other kind unboxes the Integer argument and then always throws; with index 4 the
			// message reads "Collection doesn't contain element at index 4."
			default:
				((Integer) arg).intValue();
				throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
		}
	}
}
