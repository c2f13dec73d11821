/*
 * Declares the backend's HTTP routes for Retrofit: plans and server status, VPN keys, sign-in and
 * token refresh, the user profile and email, promo codes, payments, crypto invoices, eSIMs, SMS
 * numbers and proxies. Each method is a suspend function returning the whole Response. A non-2xx
 * reply therefore comes back as a value to test with isSuccessful and body(), not as an exception,
 * while network failures still throw. Paths have no leading slash, so they resolve under the base
 * URL's path.
 */
package online.garvira.vpn.data.api

import online.garvira.vpn.data.model.AuthResponse
import online.garvira.vpn.data.model.BuyProxyRequest
import online.garvira.vpn.data.model.BuyProxyResponse
import online.garvira.vpn.data.model.BuySmsRequest
import online.garvira.vpn.data.model.BuySmsResponse
import online.garvira.vpn.data.model.CreateEsimPaymentRequest
import online.garvira.vpn.data.model.CreatePaymentRequest
import online.garvira.vpn.data.model.CreatePaymentResponse
import online.garvira.vpn.data.model.CryptoPayRequest
import online.garvira.vpn.data.model.CryptoPayResponse
import online.garvira.vpn.data.model.EsimDto
import online.garvira.vpn.data.model.EsimPlanDto
import online.garvira.vpn.data.model.InitiatePaymentRequest
import online.garvira.vpn.data.model.InitiatePaymentResponse
import online.garvira.vpn.data.model.LinkTokenResponse
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.data.model.PasswordLoginRequest
import online.garvira.vpn.data.model.PromoCheckRequest
import online.garvira.vpn.data.model.PromoCheckResponse
import online.garvira.vpn.data.model.PromoStatusResponse
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.data.model.ProxyServerDto
import online.garvira.vpn.data.model.RefreshTokenRequest
import online.garvira.vpn.data.model.RefreshTokenResponse
import online.garvira.vpn.data.model.RegisterRequest
import online.garvira.vpn.data.model.ServersStatusResponse
import online.garvira.vpn.data.model.SetEmailRequest
import online.garvira.vpn.data.model.SetEmailResponse
import online.garvira.vpn.data.model.SmsCancelResponse
import online.garvira.vpn.data.model.SmsCheckResponse
import online.garvira.vpn.data.model.SmsPriceResponse
import online.garvira.vpn.data.model.SmsServicesResponse
import online.garvira.vpn.data.model.TariffDto
import online.garvira.vpn.data.model.TelegramAuthRequest
import online.garvira.vpn.data.model.UserDto
import online.garvira.vpn.data.model.VpnKeyDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the backend API.
 */
interface CyberCompassApi {

    /**
     * Every method is a suspend function that returns the whole Response.
     */
    @GET("plans/")
    suspend fun getTariffs(): Response<List<TariffDto>>

    @GET("status/")
    suspend fun getServersStatus(): Response<ServersStatusResponse>

    /**
     * keys/ ends in a slash like plans/ and status/, and Retrofit keeps it, so the server sees the
     * trailing slash.
     */
    @GET("keys/")
    suspend fun getKeys(): Response<List<VpnKeyDto>>

    /**
     * The three sign-in routes (Telegram, password login and registration) all answer with
     * AuthResponse, so one handler can read any of their results.
     */
    @POST("auth/telegram")
    suspend fun authTelegram(@Body request: TelegramAuthRequest): Response<AuthResponse>

    @POST("auth/login")
    suspend fun authLogin(@Body request: PasswordLoginRequest): Response<AuthResponse>

    @POST("auth/register")
    suspend fun authRegister(@Body request: RegisterRequest): Response<AuthResponse>

    /**
     * TokenRefreshAuthenticator calls this inside runBlocking after a 401. It skips any response
     * whose path ends in auth/refresh, so this path and that check must change together, or a
     * failing refresh would try to refresh itself.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<RefreshTokenResponse>

    @GET("user/me")
    suspend fun getMe(): Response<UserDto>

    @POST("payment/email")
    suspend fun setEmail(@Body request: SetEmailRequest): Response<SetEmailResponse>

    @POST("user/generate-link-token")
    suspend fun generateLinkToken(): Response<LinkTokenResponse>

    @POST("promo/check")
    suspend fun checkPromo(@Body request: PromoCheckRequest): Response<PromoCheckResponse>

    @GET("promo/status")
    suspend fun getPromoStatus(): Response<PromoStatusResponse>

    /**
     * Its request and response types are its own, separate from the YooKassa route below.
     */
    @POST("payment/initiate")
    suspend fun initiatePayment(
        @Body request: InitiatePaymentRequest
    ): Response<InitiatePaymentResponse>

    @POST("payment/create-yookassa-payment")
    suspend fun createPayment(@Body request: CreatePaymentRequest): Response<CreatePaymentResponse>

    @POST("crypto/create-invoice")
    suspend fun createCryptoInvoice(@Body request: CryptoPayRequest): Response<CryptoPayResponse>

    @GET("esim/plans")
    suspend fun getEsimPlans(): Response<List<EsimPlanDto>>

    /**
     * countryCode is put into the path, so an empty value changes the requested URL.
     */
    @GET("esim/plans/{country_code}")
    suspend fun getEsimPlansByCountry(
        @Path("country_code") countryCode: String
    ): Response<List<EsimPlanDto>>

    @GET("esim/my")
    suspend fun getMyEsims(): Response<List<EsimDto>>

    /**
     * Answers with CreatePaymentResponse, like createPayment, so both payment flows read their
     * result through the same type.
     */
    @POST("esim/create-payment")
    suspend fun createEsimPayment(
        @Body request: CreateEsimPaymentRequest
    ): Response<CreatePaymentResponse>

    @GET("sms/services")
    suspend fun getSmsServices(): Response<SmsServicesResponse>

    @GET("sms/price")
    suspend fun getSmsPrice(
        @Query("country") country: String?,
        @Query("service") service: String?
    ): Response<SmsPriceResponse>

    @POST("sms/buy")
    suspend fun buySmsNumber(@Body request: BuySmsRequest): Response<BuySmsResponse>

    /**
     * The Long orderId goes into the path. Checking is a GET and cancelling a POST on the same
     * order segment.
     */
    @GET("sms/check/{order_id}")
    suspend fun checkSmsCode(@Path("order_id") orderId: Long): Response<SmsCheckResponse>

    @POST("sms/cancel/{order_id}")
    suspend fun cancelSmsOrder(@Path("order_id") orderId: Long): Response<SmsCancelResponse>

    @GET("proxy/plans")
    suspend fun getProxyPlans(): Response<List<ProxyPlanDto>>

    @GET("proxy/servers")
    suspend fun getProxyServers(): Response<List<ProxyServerDto>>

    @POST("proxy/buy")
    suspend fun buyProxy(@Body request: BuyProxyRequest): Response<BuyProxyResponse>

    @GET("proxy/my")
    suspend fun getMyProxies(): Response<List<MyProxyDto>>
}
