/*
 * Loads a hosts-style asset once into an in-memory set of lowercase domains. It then reports
 * whether a URL's host, or any parent domain of that host, is in the set, and it offers an empty
 * response to serve in place of blocked content. Until load() succeeds, shouldBlock returns false
 * for every URL.
 */
package online.garvira.vpn.browser

import android.content.Context
import android.util.Log
import android.webkit.WebResourceResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.URL

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdBlocker @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val TAG = "AdBlocker"
    /**
     * The initial capacity is sized for a large list, which avoids repeated rehashing while
     * loading.
     */
    private val blockedDomains = HashSet<String>(50000)
    /**
     * This flag is set only after the whole file has been read, so a failed load leaves it false
     * and a later load() tries again.
     */
    private var loaded = false

    val stats: Int
        get() = blockedDomains.size

    fun load() {
        if (loaded) return
        val start = System.currentTimeMillis()

        try {
            // useLines closes the reader even when parsing throws.
            val reader = BufferedReader(InputStreamReader(context.assets.open("adblock_hosts.txt"), Charsets.UTF_8), 8192)
            reader.useLines { lines ->
                for (line in lines) {
                    val trimmed = line.trim()
                    // Blank lines and lines starting with '#' or '!' are treated as comments.
                    if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith("!")) continue

                    val domain = when {
                        // 0.0.0.0 domain.com
                        trimmed.startsWith("0.0.0.0 ") -> trimmed.removePrefix("0.0.0.0 ").trim()
                        // 127.0.0.1 domain.com
                        trimmed.startsWith("127.0.0.1 ") -> trimmed.removePrefix("127.0.0.1 ").trim()
                        // ||domain.com^
                        trimmed.startsWith("||") -> trimmed.removePrefix("||").removeSuffix("^").trim()
                        else -> trimmed
                    }

                    // Entries without a dot, such as "localhost", are dropped, and lowercasing
                    // matches the lowercased host in shouldBlock.
                    if (domain.isNotEmpty() && domain.contains(".")) {
                        blockedDomains.add(domain.lowercase())
                    }
                }
            }
            loaded = true
            val elapsed = System.currentTimeMillis() - start
            Log.d(TAG, "Loaded ${blockedDomains.size} blocked domains in ${elapsed}ms")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load adblock list: ${e.message}")
        }
    }

    fun shouldBlock(url: String): Boolean {
        if (!loaded) return false
        try {
            // A malformed URL throws, and the catch below turns that into false.
            val host = URL(url).host?.lowercase() ?: return false
            return isBlocked(host)
        } catch (_: Exception) { }
        return false
    }

    private fun isBlocked(host: String): Boolean {
        // Exact match
        if (blockedDomains.contains(host)) return true

        // Parent domain matching (strips subdomains)
        // e.g. www.google-analytics.com -> google-analytics.com
        var domain = host
        // For a.b.example.com this checks b.example.com, then example.com, then com, so a bare
        // top-level label in the list blocks every host under it.
        while (domain.contains(".")) {
            domain = domain.substringAfter(".")
            if (blockedDomains.contains(domain)) return true
        }

        return false
    }

    /**
     * The response has a zero-length body.
     */
    fun createEmptyResponse(): WebResourceResponse {
        return WebResourceResponse(
            "text/plain",
            "utf-8",
            ByteArrayInputStream(ByteArray(0))
        )
    }
}
