/*
 * Supplies a VpnKeyDao by calling DatabaseModule.INSTANCE.provideVpnKeyDao with an AppDatabase.
 * get() pulls the database from dbProvider and passes it to the static provideVpnKeyDao, which
 * rejects a null DAO. Both create overloads feed the same constructor, and the javax one goes
 * through Providers.asDaggerProvider first.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.local.AppDatabase;
import online.garvira.vpn.data.local.VpnKeyDao;

public final class DatabaseModule_ProvideVpnKeyDaoFactory implements dagger.internal.Provider<VpnKeyDao> {
    private final dagger.internal.Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideVpnKeyDaoFactory(dagger.internal.Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static DatabaseModule_ProvideVpnKeyDaoFactory create(Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideVpnKeyDaoFactory(Providers.asDaggerProvider(dbProvider));
    }

    public static DatabaseModule_ProvideVpnKeyDaoFactory create(dagger.internal.Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideVpnKeyDaoFactory(dbProvider);
    }

    public static VpnKeyDao provideVpnKeyDao(AppDatabase db) {
        VpnKeyDao dao = DatabaseModule.INSTANCE.provideVpnKeyDao(db);
        // The DAO is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public VpnKeyDao get() {
        // Nothing is stored here, so each call fetches the database again and asks the module for
        // a DAO.
        return provideVpnKeyDao((AppDatabase) this.dbProvider.get());
    }
}
