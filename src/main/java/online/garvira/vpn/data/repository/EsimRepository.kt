/*
 * Wraps three eSIM endpoints of the injected API client, turning each HTTP response into a Kotlin
 * Result so callers see no exceptions. Each method calls one endpoint and maps the body into
 * domain models on success. Otherwise it returns a failure whose message carries the status code.
 * The class keeps no state beyond the client, so its methods can be called in any order.
 */
package online.garvira.vpn.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.model.CreateEsimPaymentRequest
import online.garvira.vpn.domain.model.EsimPlan
import online.garvira.vpn.domain.model.MyEsim

@Singleton
class EsimRepository @Inject constructor(
    private val api: CyberCompassApi
) {
    suspend fun getPlans(): Result<List<EsimPlan>> {
        return try {
            val response = api.getEsimPlans()
            if (response.isSuccessful) {
                // If a successful response has a null body, the !! throws, and the catch below
                // turns that into a failure.
                Result.success(response.body()!!.map { EsimPlan(it.id, it.name, it.days, it.price_eur, it.price_rub, it.data_gb, it.country, it.country_code, it.flag, it.operators) })
            } else Result.failure(Exception("Error ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun createPayment(planId: String): Result<String> {
        return try {
            val response = api.createEsimPayment(CreateEsimPaymentRequest(planId))
            if (response.isSuccessful) {
                val body = response.body()!!
                // A null payment_url still counts as success and yields an empty string, so the
                // caller gets no error for it.
                Result.success(body.payment_url ?: "")
            } else Result.failure(Exception("Error ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun getMyEsims(): Result<List<MyEsim>> {
        return try {
            val response = api.getMyEsims()
            if (response.isSuccessful) {
                Result.success(response.body()!!.map { MyEsim(it.iccid, it.plan_name, it.country_code, it.days, it.data_gb, it.price_rub, it.qr_lpa, it.qr_image, it.ios_link, it.status, it.expires_at) })
            } else Result.failure(Exception("Error ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }
}
