package online.garvira.vpn.di;

import android.content.Context;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.local.AppDatabase;

import u5.d_2;

/**
 * Builds the AppDatabase from a Context. This class keeps nothing, so each get() calls
 * DatabaseModule.provideDatabase again.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements d_2 {
    private final d_2 contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(d_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> provider) {
        return new DatabaseModule_ProvideDatabaseFactory(l_2.h(provider));
    }

    public static DatabaseModule_ProvideDatabaseFactory create(d_2 contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
    }

    public static AppDatabase provideDatabase(Context context) {
        AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
        // The database is handed to m7.d_2.k before it is returned.
        m7.d_2.k(database);
        return database;
    }

    @Override
    public AppDatabase get() {
        // The cast requires contextProvider to yield an android Context; anything else throws
        // ClassCastException.
        return provideDatabase((Context) this.contextProvider.get());
    }
}
