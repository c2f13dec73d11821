/*
 * Declares the theme_prefs DataStore delegate on Context, kept separate from locale_prefs, which
 * ThemeManager uses.
 */
@file:JvmName("ThemeManagerKt")

package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.themeDataStore: DataStore<Preferences> by preferencesDataStore(name = "theme_prefs")
