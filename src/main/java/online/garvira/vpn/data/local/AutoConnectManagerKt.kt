/*
 * Declares the auto_connect preferences DataStore that AutoConnectManager uses through Context.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.autoConnectStore by preferencesDataStore(name = "auto_connect")
