/*
 * Derives a server tag from its name: four known Russian country prefixes map to codes, otherwise
 * the first two characters are uppercased.
 */
package online.garvira.vpn.data.repository

internal fun extractTag(serverName: String): String {
    return when {
        serverName.startsWith("Герман", true) -> "DE"
        serverName.startsWith("Швеци", true) -> "SE"
        serverName.startsWith("США", true) -> "US"
        serverName.startsWith("Нидер", true) -> "NL"
        else -> serverName.take(2).uppercase()
    }
}
