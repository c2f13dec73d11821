/*
 * Keeps one favorite server tag as a string in the fav_server DataStore. The getter returns the
 * current value once, and the setter overwrites it.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Stores the user's favorite server tag in DataStore.
 */
@Singleton
class FavoriteServerManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private val KEY_TAG = stringPreferencesKey("favorite_server_tag")
    }

    /**
     * Reads the first snapshot only and returns null when no tag was saved. Read exceptions
     * propagate to the caller, unlike in AutoConnectManager.
     */
    suspend fun getFavoriteTag(): String? =
        context.favServerStore.data.map { prefs -> prefs[KEY_TAG] }.first()

    suspend fun setFavoriteTag(tag: String) {
        context.favServerStore.edit { prefs -> prefs[KEY_TAG] = tag }
    }
}
