/*
 * Stores the dark-mode flag in the theme DataStore and exposes it as a Flow, so collectors also
 * receive each later setDarkMode write.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ThemeManager @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        private val KEY_DARK_MODE = booleanPreferencesKey("dark_mode")
    }

    /**
     * Dark mode counts as on while the key is missing, for example before any setDarkMode call.
     */
    fun isDarkMode(): Flow<Boolean> = context.themeDataStore.data
        .map { it[KEY_DARK_MODE] ?: true }

    suspend fun setDarkMode(dark: Boolean) {
        context.themeDataStore.edit { it[KEY_DARK_MODE] = dark }
    }
}
