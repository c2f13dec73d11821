/*
 * One-argument callback serving two uses through the untyped target and item fields. Kinds 0 and 1
 * treat target as the DAO and the argument as an SQLiteConnection, and pass a HistoryEntity or a
 * List of tabs. Any other kind treats both fields as Strings and the argument as a BrowserTab for
 * BrowserViewModel.withFinishedPage.
 */
package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BrowserDaoCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final Object target;

	public final Object item;

	/**
	 * Unlike the sibling callbacks, this constructor takes kind as its first parameter.
	 */
	public BrowserDaoCallback(int kind, Object target, Object item) {
		this.kind = kind;
		this.target = target;
		this.item = item;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.insertHistoryOnConnection((BrowserDao_Impl) this.target, (HistoryEntity) this.item, (SQLiteConnection) arg);
			case 1:
				return BrowserDao_Impl.saveTabsOnConnection((BrowserDao_Impl) this.target, (List) this.item, (SQLiteConnection) arg);
			default:
				return BrowserViewModel.withFinishedPage((String) this.target, (String) this.item, (BrowserTab) arg);
		}
	}
}
