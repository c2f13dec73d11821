package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * PIN hash, lock and biometric flags, Tor bridges, TLS fragment and split-tunnel apps, in a file
 * of their own.
 */
internal val Context.lockDataStore by preferencesDataStore(name = "lock_prefs")
