package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PrivacyAndDaoCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public PrivacyAndDaoCallback(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kinds 0 to 3 expect a SQLiteConnection. Kinds 5 and 6 expect a String. Kind 4 and every
		// other value, including negatives, expect an Integer.
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.clearTabsOnConnection((SQLiteConnection) obj);
			case 1:
				return BrowserDao_Impl.selectTabsOnConnection((SQLiteConnection) obj);
			case 2:
				return BrowserDao_Impl.clearHistoryOnConnection((SQLiteConnection) obj);
			case 3:
				return BrowserDao_Impl.selectBookmarksOnConnection((SQLiteConnection) obj);
			case 4:
				return PrivacyChromeClient.ignoreProgress((Integer) obj);
			case 5:
				return PrivacyChromeClient.ignoreTitle((String) obj);
			case 6:
				return PrivacyWebViewClient.ignorePageStarted((String) obj);
			default:
				return PrivacyWebViewClient.ignoreProgress((Integer) obj);
		}
	}
}
