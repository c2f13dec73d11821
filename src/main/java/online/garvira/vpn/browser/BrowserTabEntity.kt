package online.garvira.vpn.browser

/**
 * createdAt defaults to the clock reading taken when the object is constructed.
 */
data class BrowserTabEntity(
    val id: Int = 0,
    val title: String = "New Tab",
    val url: String = "",
    val isTor: Boolean = false,
    val position: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
)
