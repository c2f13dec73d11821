/*
 * Database callback bound to one bookmark. invoke receives an SQLiteConnection; kind 0 hands the
 * dao, the bookmark and the connection to deleteBookmarkOnConnection, and any other kind hands
 * them to insertBookmarkOnConnection. The helper's result is returned unchanged.
 */
package online.garvira.vpn.browser;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BookmarkDaoCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final BrowserDao_Impl dao;

	public final BookmarkEntity bookmark;

	public BookmarkDaoCallback(BrowserDao_Impl dao, BookmarkEntity bookmark, int kind) {
		this.kind = kind;
		this.dao = dao;
		this.bookmark = bookmark;
	}

	@Override
	public final Object invoke(Object connection) {
		switch (this.kind) {
			case 0:
				return BrowserDao_Impl.deleteBookmarkOnConnection(this.dao, this.bookmark, (SQLiteConnection) connection);
			default:
				return BrowserDao_Impl.insertBookmarkOnConnection(this.dao, this.bookmark, (SQLiteConnection) connection);
		}
	}
}
