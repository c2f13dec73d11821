/*
 * Starts purchases of a tariff through several payment methods of the injected API client, and
 * stores the user's email, wrapping every outcome in a Result. The yookassa, crypto and stars
 * methods return a URL for the caller to open. Balance payment returns the number of keys created.
 * Network errors and null bodies all end in each method's catch. A yookassa attempt can fail with
 * the message NEED_EMAIL, which a caller can detect before sending an address through setEmail.
 */
package online.garvira.vpn.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.model.CreatePaymentRequest
import online.garvira.vpn.data.model.CryptoPayRequest
import online.garvira.vpn.data.model.InitiatePaymentRequest
import online.garvira.vpn.data.model.SetEmailRequest

@Singleton
class PaymentRepository @Inject constructor(
    private val api: CyberCompassApi
) {
    suspend fun createYooKassaPayment(tariffCode: String): Result<String> {
        return try {
            val response = api.createPayment(
                CreatePaymentRequest(tariff_code = tariffCode, method = "yookassa")
            )
            if (response.isSuccessful) {
                val body = response.body()!!
                // need_email is checked before payment_url, so a body that sets both still fails.
                if (body.need_email) {
                    // Server needs email before creating payment
                    Result.failure(Exception("NEED_EMAIL"))
                } else {
                    val url = body.payment_url
                    if (url != null) Result.success(url)
                    else Result.failure(Exception("No payment URL"))
                }
            } else Result.failure(Exception("Payment error: ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun createCryptoPayment(tariffCode: String): Result<String> {
        return try {
            val response = api.createCryptoInvoice(CryptoPayRequest(tariffCode, "USDT"))
            if (response.isSuccessful) {
                // Throwing here instead of returning lets the catch below turn a missing pay_url
                // into a failure with the message No pay URL.
                val url = response.body()!!.pay_url ?: throw Exception("No pay URL")
                Result.success(url)
            } else Result.failure(Exception("Crypto error: ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun payWithBalance(tariffCode: String): Result<Int> {
        return try {
            // On failure this method builds its message from the error body through
            // parseErrorDetail when that gives a value. Otherwise it falls back to the status
            // code, for example Balance error: 402.
            val response = api.initiatePayment(
                InitiatePaymentRequest(tariff_code = tariffCode, method = "balance", source = "android")
            )
            if (response.isSuccessful) {
                Result.success(response.body()!!.keys_created)
            } else Result.failure(Exception(response.errorBody()?.string()?.let(::parseErrorDetail) ?: "Balance error: ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun payWithStars(tariffCode: String): Result<String> {
        return try {
            val response = api.initiatePayment(
                InitiatePaymentRequest(tariff_code = tariffCode, method = "stars", source = "webapp")
            )
            if (response.isSuccessful) {
                val body = response.body()!!
                val url = body.invoice_url
                // A successful response without invoice_url still fails, using the server's
                // message when one is present.
                if (url != null) Result.success(url)
                else Result.failure(Exception(body.message ?: "No invoice URL"))
            } else Result.failure(Exception("Stars error: ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun setEmail(email: String): Result<Boolean> {
        return try {
            val response = api.setEmail(SetEmailRequest(email))
            // Only the status is checked and the body is never read, so success always carries
            // true.
            if (response.isSuccessful) Result.success(true)
            else Result.failure(Exception("Email error: ${response.code()}"))
        } catch (e: Exception) { Result.failure(e) }
    }
}
