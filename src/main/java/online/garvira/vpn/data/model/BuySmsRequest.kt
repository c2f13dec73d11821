package online.garvira.vpn.data.model

// ── SMS ─────────────────────────────────────────────────────────────────────
data class BuySmsRequest(val country: String = "usa", val service: String = "telegram", val method: String = "balance")
