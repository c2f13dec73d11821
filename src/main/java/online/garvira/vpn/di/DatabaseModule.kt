/*
 * Builds one Room database for the app and gives its DAOs to Hilt, so every injected DAO comes
 * from the same AppDatabase instance.
 */
package online.garvira.vpn.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import online.garvira.vpn.browser.BrowserDao
import online.garvira.vpn.data.local.AppDatabase
import online.garvira.vpn.data.local.VpnKeyDao

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // When the schema version changes with no migration, Room drops all tables and recreates
        // them, so stored keys and browser data are lost instead of the app crashing.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "cybercompass.db"
        )
            .fallbackToDestructiveMigration(dropAllTables = true)
            .build()
    }

    @Provides
    @Singleton
    fun provideVpnKeyDao(db: AppDatabase): VpnKeyDao = db.vpnKeyDao()

    @Provides
    @Singleton
    fun provideBrowserDao(db: AppDatabase): BrowserDao = db.browserDao()
}
