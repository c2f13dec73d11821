/*
 * Supplies the AppDatabase by passing a Context to DatabaseModule.INSTANCE.provideDatabase. On
 * each call, get() reads a Context from contextProvider and runs the static provideDatabase, which
 * rejects a null database. This class keeps no instance, so every get() asks the module again. A
 * single shared database must come from whatever wraps this factory.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.local.AppDatabase;

public final class DatabaseModule_ProvideDatabaseFactory implements dagger.internal.Provider<AppDatabase> {
    /**
     * Source of the Context that is handed to the module on every get().
     */
    private final dagger.internal.Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(Providers.asDaggerProvider(contextProvider));
    }

    public static DatabaseModule_ProvideDatabaseFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
    }

    public static AppDatabase provideDatabase(Context context) {
        AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
        // The database is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public AppDatabase get() {
        return provideDatabase((Context) this.contextProvider.get());
    }
}
