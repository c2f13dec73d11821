package online.garvira.vpn.data.model

// ── eSIM payments ────────────────────────────────────────────────────────────
data class CreateEsimPaymentRequest(val plan_id: String, val email: String = "")
