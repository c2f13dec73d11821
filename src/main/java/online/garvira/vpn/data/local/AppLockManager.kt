/*
 * Stores app-lock and connection settings in one preferences store: a PIN kept only as a SHA-256
 * hex hash, lock and biometric switches, Tor bridges, a fragment switch and a split-tunnel app
 * set. Each getter reads the current snapshot once with first() and falls back to a default when
 * the key is absent. Each setter writes inside an edit transaction. The PIN methods share state:
 * setPin also turns the lock on, removePin clears the hash and turns the lock and biometric off,
 * and hasPinSet and verifyPin treat an empty stored hash as no PIN.
 */
package online.garvira.vpn.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Hilt provides one instance, so every caller reads and writes through the same object.
 */
@Singleton
class AppLockManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private val KEY_BIOMETRIC_ENABLED = booleanPreferencesKey("biometric_enabled")
        private val KEY_PIN_HASH = stringPreferencesKey("pin_hash")
        private val KEY_LOCK_ENABLED = booleanPreferencesKey("lock_enabled")
        // Defaults to true when not set.
        private val KEY_BIOMETRIC_GATE = booleanPreferencesKey("biometric_gate_enabled")
        private val KEY_TOR_BRIDGES = stringPreferencesKey("tor_bridges")
        private val KEY_FRAGMENT_ENABLED = booleanPreferencesKey("fragment_enabled")
        // Comma-separated list of split-tunnel apps.
        private val KEY_SPLIT_TUNNEL_APPS = stringPreferencesKey("split_tunnel_apps")
    }

    /**
     * The set of split-tunnel apps stored as comma-separated text.
     * An empty or blank value gives an empty set.
     */
    suspend fun getSplitTunnelApps(): Set<String> =
        context.lockDataStore.data.map { it[KEY_SPLIT_TUNNEL_APPS] ?: "" }.first()
            .let { if (it.isBlank()) emptySet() else it.split(",").toSet() }

    suspend fun getTorBridges(): String =
        context.lockDataStore.data.map { it[KEY_TOR_BRIDGES] ?: "" }.first()

    suspend fun isLockEnabled(): Boolean =
        context.lockDataStore.data.map { it[KEY_LOCK_ENABLED] ?: false }.first()

    suspend fun isBiometricEnabled(): Boolean =
        context.lockDataStore.data.map { it[KEY_BIOMETRIC_ENABLED] ?: false }.first()

    /**
     * This is the only getter whose default is true, so the gate stays on until
     * setBiometricGateEnabled(false) is called.
     */
    suspend fun isBiometricGateEnabled(): Boolean =
        context.lockDataStore.data.map { it[KEY_BIOMETRIC_GATE] ?: true }.first()

    suspend fun hasPinSet(): Boolean =
        context.lockDataStore.data.map { (it[KEY_PIN_HASH] ?: "").isNotEmpty() }.first()

    suspend fun verifyPin(pin: String): Boolean {
        val storedHash = context.lockDataStore.data.map { it[KEY_PIN_HASH] ?: "" }.first()
        // An empty hash means no PIN is set, so any input, even an empty pin, is rejected before
        // hashing.
        if (storedHash.isEmpty()) return false
        // hashPin has no random input, so the same pin always gives the same hex string and plain
        // equality works.
        return storedHash == hashPin(pin)
    }

    suspend fun setLockEnabled(enabled: Boolean) {
        context.lockDataStore.edit { it[KEY_LOCK_ENABLED] = enabled }
    }

    suspend fun setBiometricEnabled(enabled: Boolean) {
        context.lockDataStore.edit { it[KEY_BIOMETRIC_ENABLED] = enabled }
    }

    suspend fun setBiometricGateEnabled(enabled: Boolean) {
        context.lockDataStore.edit { it[KEY_BIOMETRIC_GATE] = enabled }
    }

    suspend fun setPin(pin: String) {
        // The hash and the lock flag go in one edit, so the two values are stored together.
        context.lockDataStore.edit {
            it[KEY_PIN_HASH] = hashPin(pin)
            it[KEY_LOCK_ENABLED] = true
        }
    }

    suspend fun removePin() {
        context.lockDataStore.edit {
            // The key is written as an empty string rather than removed, and readers treat that
            // the same as an absent key.
            it[KEY_PIN_HASH] = ""
            it[KEY_LOCK_ENABLED] = false
            it[KEY_BIOMETRIC_ENABLED] = false
        }
    }

    suspend fun isFragmentEnabled(): Boolean =
        context.lockDataStore.data.map { it[KEY_FRAGMENT_ENABLED] ?: false }.first()

    suspend fun setFragmentEnabled(enabled: Boolean) {
        context.lockDataStore.edit { it[KEY_FRAGMENT_ENABLED] = enabled }
    }

    /**
     * Stores the split-tunnel-app list as a comma-separated string.
     */
    suspend fun setSplitTunnelApps(apps: Set<String>) {
        // An empty set is stored as an empty string, which getSplitTunnelApps reads back as an
        // empty set.
        context.lockDataStore.edit { it[KEY_SPLIT_TUNNEL_APPS] = apps.joinToString(",") }
    }

    suspend fun setTorBridges(bridges: String) {
        context.lockDataStore.edit { it[KEY_TOR_BRIDGES] = bridges }
    }

    private fun hashPin(pin: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(pin.toByteArray())
        // %02x pads each byte to two lowercase hex digits, so 0x0a becomes "0a" and the 32-byte
        // digest always gives 64 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
