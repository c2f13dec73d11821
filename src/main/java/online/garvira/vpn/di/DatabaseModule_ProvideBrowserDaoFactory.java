package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.browser.BrowserDao;
import online.garvira.vpn.data.local.AppDatabase;

import u5.d_2;

/**
 * Builds the BrowserDao from AppDatabase. This class keeps no instance, so each get() asks
 * DatabaseModule again.
 */
public final class DatabaseModule_ProvideBrowserDaoFactory implements d_2 {
    private final d_2 dbProvider;

    public DatabaseModule_ProvideBrowserDaoFactory(d_2 dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static DatabaseModule_ProvideBrowserDaoFactory create(Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideBrowserDaoFactory(l_2.h(provider));
    }

    public static DatabaseModule_ProvideBrowserDaoFactory create(d_2 dbProvider) {
        return new DatabaseModule_ProvideBrowserDaoFactory(dbProvider);
    }

    public static BrowserDao provideBrowserDao(AppDatabase db) {
        BrowserDao dao = DatabaseModule.INSTANCE.provideBrowserDao(db);
        // The DAO is handed to m7.d_2.k before it is returned.
        m7.d_2.k(dao);
        return dao;
    }

    @Override
    public BrowserDao get() {
        // The cast requires dbProvider to yield an AppDatabase. Whether the database is shared
        // depends on that provider, not on this class.
        return provideBrowserDao((AppDatabase) this.dbProvider.get());
    }
}
