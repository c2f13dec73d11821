/*
 * Stores and reads a single on/off auto-connect flag in the auto_connect DataStore. Reads default
 * to false when the flag was never set.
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

/**
 * Persists auto-connect preference.
 */
@Singleton
class AutoConnectManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val KEY = booleanPreferencesKey("auto_connect_enabled")

    /**
     * Takes only the first emitted snapshot. A missing key or any thrown exception yields false,
     * so callers always get a value.
     */
    suspend fun isEnabled(): Boolean = try {
        context.autoConnectStore.data.first()[KEY] ?: false
    } catch (_: Exception) { false }

    suspend fun setEnabled(enabled: Boolean) {
        // The edit call replaces the stored flag. Write exceptions are not caught here, unlike
        // reads.
        context.autoConnectStore.edit { it[KEY] = enabled }
    }
}
