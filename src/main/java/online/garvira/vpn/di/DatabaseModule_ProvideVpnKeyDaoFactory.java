package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.local.AppDatabase;
import online.garvira.vpn.data.local.VpnKeyDao;

import u5.d_2;

/**
 * Builds the VpnKeyDao from AppDatabase. Each get() fetches the database and asks DatabaseModule
 * again.
 */
public final class DatabaseModule_ProvideVpnKeyDaoFactory implements d_2 {
    private final d_2 dbProvider;

    public DatabaseModule_ProvideVpnKeyDaoFactory(d_2 dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static DatabaseModule_ProvideVpnKeyDaoFactory create(Provider<AppDatabase> provider) {
        return new DatabaseModule_ProvideVpnKeyDaoFactory(l_2.h(provider));
    }

    public static DatabaseModule_ProvideVpnKeyDaoFactory create(d_2 dbProvider) {
        return new DatabaseModule_ProvideVpnKeyDaoFactory(dbProvider);
    }

    public static VpnKeyDao provideVpnKeyDao(AppDatabase db) {
        VpnKeyDao dao = DatabaseModule.INSTANCE.provideVpnKeyDao(db);
        // The DAO is handed to m7.d_2.k before it is returned.
        m7.d_2.k(dao);
        return dao;
    }

    @Override
    public VpnKeyDao get() {
        // The cast requires dbProvider to yield an AppDatabase, checked only when get() runs.
        return provideVpnKeyDao((AppDatabase) this.dbProvider.get());
    }
}
