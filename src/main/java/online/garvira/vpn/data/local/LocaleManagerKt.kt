/*
 * Declares the preferencesDataStore delegate for the locale_prefs file, which LocaleManager reads
 * and writes through the application Context.
 */
@file:JvmName("LocaleManagerKt")

package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.localeDataStore: DataStore<Preferences> by preferencesDataStore(name = "locale_prefs")
