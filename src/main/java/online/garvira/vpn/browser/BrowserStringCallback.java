package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BrowserStringCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final String text;

	public BrowserStringCallback(String str, int i) {
		this.kind = i;
		this.text = str;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kinds 0 and 1 query through a SQLiteConnection. Kind 2 and above, and negatives, apply
		// text to a BrowserTab.
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.findBookmarkByUrlOnConnection(this.text, (SQLiteConnection) obj);
			case 1:
				return BrowserDao_Impl.searchHistoryOnConnection(this.text, (SQLiteConnection) obj);
			case 2:
				return BrowserViewModel.withTitle(this.text, (BrowserTab) obj);
			case 3:
				return BrowserViewModel.withStartedUrl(this.text, (BrowserTab) obj);
			default:
				return BrowserViewModel.withNavigatedUrl(this.text, (BrowserTab) obj);
		}
	}
}
