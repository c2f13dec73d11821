package online.garvira.vpn.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import online.garvira.vpn.browser.BookmarkEntity;
import online.garvira.vpn.browser.BrowserDao;
import online.garvira.vpn.browser.BrowserTabEntity;
import online.garvira.vpn.browser.HistoryEntity;
import online.garvira.vpn.domain.model.VpnKey;

/**
 * The concrete subclass is AppDatabase_Impl, written in Room's generated shape, and each abstract
 * accessor below returns that subclass's DAO implementation.
 */
@Database(
    entities = {VpnKey.class, BookmarkEntity.class, HistoryEntity.class, BrowserTabEntity.class},
    version = 1,
    exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {
    public abstract VpnKeyDao vpnKeyDao();
    public abstract BrowserDao browserDao();
}
