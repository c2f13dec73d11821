/*
 * Callback that holds no state and works only on its argument. Kinds 0 to 3 hand an
 * SQLiteConnection to BrowserDao_Impl helpers for tabs, history and bookmarks. Kinds 4 and 6 and
 * any other kind route an Integer or a String to the ignore helpers of PrivacyChromeClient and
 * PrivacyWebViewClient.
 */
package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PrivacyAndDaoCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public PrivacyAndDaoCallback(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.clearTabsOnConnection((SQLiteConnection) arg);
			case 1:
				return BrowserDao_Impl.selectTabsOnConnection((SQLiteConnection) arg);
			case 2:
				return BrowserDao_Impl.clearHistoryOnConnection((SQLiteConnection) arg);
			case 3:
				return BrowserDao_Impl.selectBookmarksOnConnection((SQLiteConnection) arg);
			case 4:
				// A null argument passes the cast to Integer, so any null handling is up to
				// ignoreProgress.
				return PrivacyChromeClient.ignoreProgress((Integer) arg);
			case 5:
				return PrivacyChromeClient.ignoreTitle((String) arg);
			case 6:
				return PrivacyWebViewClient.ignorePageStarted((String) arg);
			default:
				return PrivacyWebViewClient.ignoreProgress((Integer) arg);
		}
	}
}
