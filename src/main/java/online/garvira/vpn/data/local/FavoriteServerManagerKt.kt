/*
 * Declares the fav_server preferences DataStore that FavoriteServerManager uses through Context.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.favServerStore by preferencesDataStore(name = "fav_server")
