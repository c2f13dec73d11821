/*
 * Persists the chosen app language in the locale DataStore and reads it back as an AppLanguage,
 * falling back to RU when no code is stored.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class LocaleManager @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        private val KEY_LANG = stringPreferencesKey("app_language")
    }

    /**
     * Uses first() to take one snapshot of the stored code instead of observing later changes.
     */
    suspend fun getLanguage(): AppLanguage {
        val code = context.localeDataStore.data
            .map { it[KEY_LANG] ?: "ru" }
            .first()
        // A stored code that matches no AppLanguage entry maps to RU rather than failing.
        return AppLanguage.entries.firstOrNull { it.code == code } ?: AppLanguage.RU
    }

    suspend fun setLanguage(language: AppLanguage) {
        // The code is saved before S.setLanguage runs, so a later getLanguage returns the new
        // choice.
        context.localeDataStore.edit { it[KEY_LANG] = language.code }
        S.setLanguage(language)
    }
}
