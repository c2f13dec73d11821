/*
 * Callback carrying one String. Kinds 0 and 1 pass it with an SQLiteConnection to BrowserDao_Impl
 * lookups. Kind 2 passes it with a BrowserTab to withTitle, kind 3 to withStartedUrl, and any
 * other kind to withNavigatedUrl.
 */
package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BrowserStringCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final String text;

	public BrowserStringCallback(String text, int kind) {
		this.kind = kind;
		this.text = text;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.findBookmarkByUrlOnConnection(this.text, (SQLiteConnection) arg);
			case 1:
				return BrowserDao_Impl.searchHistoryOnConnection(this.text, (SQLiteConnection) arg);
			case 2:
				return BrowserViewModel.withTitle(this.text, (BrowserTab) arg);
			case 3:
				return BrowserViewModel.withStartedUrl(this.text, (BrowserTab) arg);
			default:
				return BrowserViewModel.withNavigatedUrl(this.text, (BrowserTab) arg);
		}
	}
}
