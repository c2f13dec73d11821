/*
 * Supplies a BrowserDao that DatabaseModule.INSTANCE takes from an AppDatabase. On each call,
 * get() asks dbProvider for the database and hands it to the static provideBrowserDao, which
 * refuses a null DAO. The two create overloads differ only in whether the provider still needs
 * adapting with Providers.asDaggerProvider.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.browser.BrowserDao;
import online.garvira.vpn.data.local.AppDatabase;

public final class DatabaseModule_ProvideBrowserDaoFactory implements dagger.internal.Provider<BrowserDao> {
    private final dagger.internal.Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideBrowserDaoFactory(dagger.internal.Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static DatabaseModule_ProvideBrowserDaoFactory create(Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideBrowserDaoFactory(Providers.asDaggerProvider(dbProvider));
    }

    public static DatabaseModule_ProvideBrowserDaoFactory create(dagger.internal.Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideBrowserDaoFactory(dbProvider);
    }

    public static BrowserDao provideBrowserDao(AppDatabase db) {
        BrowserDao dao = DatabaseModule.INSTANCE.provideBrowserDao(db);
        // The DAO is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public BrowserDao get() {
        // The database comes from dbProvider every time. Whether all DAOs share one AppDatabase
        // therefore depends on how that provider is scoped.
        return provideBrowserDao((AppDatabase) this.dbProvider.get());
    }
}
