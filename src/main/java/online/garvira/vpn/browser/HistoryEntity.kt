package online.garvira.vpn.browser

/**
 * visitedAt defaults to creation time in epoch milliseconds.
 */
data class HistoryEntity(
    val id: Int = 0,
    val title: String,
    val url: String,
    val visitedAt: Long = System.currentTimeMillis()
)
