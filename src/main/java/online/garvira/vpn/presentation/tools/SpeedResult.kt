/*
 * Carries download and upload rates plus a ping time, each defaulting to zero.
 */
package online.garvira.vpn.presentation.tools

data class SpeedResult(
    val downloadMbps: Double = 0.0,
    val uploadMbps: Double = 0.0,
    val pingMs: Long = 0
)
