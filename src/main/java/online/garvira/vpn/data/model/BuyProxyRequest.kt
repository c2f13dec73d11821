package online.garvira.vpn.data.model

// ── Proxies ─────────────────────────────────────────────────────────────────
data class BuyProxyRequest(val plan_code: String, val server_tag: String = "SE", val method: String = "balance")
