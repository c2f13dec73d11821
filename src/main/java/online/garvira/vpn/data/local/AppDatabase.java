package online.garvira.vpn.data.local;

import androidx.room.RoomDatabase;

import online.garvira.vpn.browser.BrowserDao;

/**
 * Room generates the concrete subclass, and each abstract accessor below returns that subclass's
 * DAO implementation.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract VpnKeyDao vpnKeyDao();
    public abstract BrowserDao browserDao();
}
