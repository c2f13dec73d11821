package online.garvira.vpn.data.api;

import a6.d_2;

import java.util.List;

import online.garvira.vpn.data.model.AuthResponse;
import online.garvira.vpn.data.model.BuyProxyRequest;
import online.garvira.vpn.data.model.BuyProxyResponse;
import online.garvira.vpn.data.model.BuySmsRequest;
import online.garvira.vpn.data.model.BuySmsResponse;
import online.garvira.vpn.data.model.CreateEsimPaymentRequest;
import online.garvira.vpn.data.model.CreatePaymentRequest;
import online.garvira.vpn.data.model.CreatePaymentResponse;
import online.garvira.vpn.data.model.CryptoPayRequest;
import online.garvira.vpn.data.model.CryptoPayResponse;
import online.garvira.vpn.data.model.EsimDto;
import online.garvira.vpn.data.model.EsimPlanDto;
import online.garvira.vpn.data.model.InitiatePaymentRequest;
import online.garvira.vpn.data.model.InitiatePaymentResponse;
import online.garvira.vpn.data.model.LinkTokenResponse;
import online.garvira.vpn.data.model.MyProxyDto;
import online.garvira.vpn.data.model.PasswordLoginRequest;
import online.garvira.vpn.data.model.PromoCheckRequest;
import online.garvira.vpn.data.model.PromoCheckResponse;
import online.garvira.vpn.data.model.PromoStatusResponse;
import online.garvira.vpn.data.model.ProxyPlanDto;
import online.garvira.vpn.data.model.ProxyServerDto;
import online.garvira.vpn.data.model.RefreshTokenRequest;
import online.garvira.vpn.data.model.RefreshTokenResponse;
import online.garvira.vpn.data.model.RegisterRequest;
import online.garvira.vpn.data.model.ServersStatusResponse;
import online.garvira.vpn.data.model.SetEmailRequest;
import online.garvira.vpn.data.model.SetEmailResponse;
import online.garvira.vpn.data.model.SmsCancelResponse;
import online.garvira.vpn.data.model.SmsCheckResponse;
import online.garvira.vpn.data.model.SmsPriceResponse;
import online.garvira.vpn.data.model.SmsServicesResponse;
import online.garvira.vpn.data.model.TariffDto;
import online.garvira.vpn.data.model.TelegramAuthRequest;
import online.garvira.vpn.data.model.UserDto;
import online.garvira.vpn.data.model.VpnKeyDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the backend API.
 */
public interface CyberCompassApi {

    /**
     * Every method is a suspend-style call: the last parameter is the continuation and the Object
     * return is the result or a suspension marker.
     */
    @GET("plans/")
    Object getTariffs(d_2<? super Response<List<TariffDto>>> completion);

    @GET("status/")
    Object getServersStatus(d_2<? super Response<ServersStatusResponse>> completion);

    @GET("keys/")
    Object getKeys(d_2<? super Response<List<VpnKeyDto>>> completion);

    /**
     * The auth calls return an AuthResponse; refresh is a separate endpoint with its own response
     * type.
     */
    @POST("auth/telegram")
    Object authTelegram(@Body TelegramAuthRequest request, d_2<? super Response<AuthResponse>> completion);

    @POST("auth/login")
    Object authLogin(@Body PasswordLoginRequest request, d_2<? super Response<AuthResponse>> completion);

    @POST("auth/register")
    Object authRegister(@Body RegisterRequest request, d_2<? super Response<AuthResponse>> completion);

    /**
     * Refresh goes through the same interface that TokenRefreshAuthenticator receives, so its
     * calls may meet the same client interceptors.
     */
    @POST("auth/refresh")
    Object refreshToken(@Body RefreshTokenRequest request, d_2<? super Response<RefreshTokenResponse>> completion);

    @GET("user/me")
    Object getMe(d_2<? super Response<UserDto>> completion);

    @POST("payment/email")
    Object setEmail(@Body SetEmailRequest request, d_2<? super Response<SetEmailResponse>> completion);

    /**
     * Takes no body; the caller is identified by whatever the client adds to the request.
     */
    @POST("user/generate-link-token")
    Object generateLinkToken(d_2<? super Response<LinkTokenResponse>> completion);

    @POST("promo/check")
    Object checkPromo(@Body PromoCheckRequest request, d_2<? super Response<PromoCheckResponse>> completion);

    @GET("promo/status")
    Object getPromoStatus(d_2<? super Response<PromoStatusResponse>> completion);

    @POST("payment/initiate")
    Object initiatePayment(@Body InitiatePaymentRequest request,
            d_2<? super Response<InitiatePaymentResponse>> completion);

    @POST("payment/create-yookassa-payment")
    Object createPayment(@Body CreatePaymentRequest request, d_2<? super Response<CreatePaymentResponse>> completion);

    @POST("crypto/create-invoice")
    Object createCryptoInvoice(@Body CryptoPayRequest request, d_2<? super Response<CryptoPayResponse>> completion);

    @GET("esim/plans")
    Object getEsimPlans(d_2<? super Response<List<EsimPlanDto>>> completion);

    /**
     * countryCode is put into the path, so null or an empty value changes the requested URL.
     */
    @GET("esim/plans/{country_code}")
    Object getEsimPlansByCountry(@Path("country_code") String countryCode,
            d_2<? super Response<List<EsimPlanDto>>> completion);

    @GET("esim/my")
    Object getMyEsims(d_2<? super Response<List<EsimDto>>> completion);

    /**
     * eSIM payment returns the same CreatePaymentResponse as createPayment.
     */
    @POST("esim/create-payment")
    Object createEsimPayment(@Body CreateEsimPaymentRequest request,
            d_2<? super Response<CreatePaymentResponse>> completion);

    @GET("sms/services")
    Object getSmsServices(d_2<? super Response<SmsServicesResponse>> completion);

    /**
     * Both country and service are sent as query parameters; Retrofit leaves out a null one.
     */
    @GET("sms/price")
    Object getSmsPrice(@Query("country") String country, @Query("service") String service,
            d_2<? super Response<SmsPriceResponse>> completion);

    @POST("sms/buy")
    Object buySmsNumber(@Body BuySmsRequest request, d_2<? super Response<BuySmsResponse>> completion);

    /**
     * orderId is a long placed in the path; check and cancel share the same id.
     */
    @GET("sms/check/{order_id}")
    Object checkSmsCode(@Path("order_id") long orderId, d_2<? super Response<SmsCheckResponse>> completion);

    /**
     * Cancel is a POST with no body, keyed only by the order id.
     */
    @POST("sms/cancel/{order_id}")
    Object cancelSmsOrder(@Path("order_id") long orderId, d_2<? super Response<SmsCancelResponse>> completion);

    @GET("proxy/plans")
    Object getProxyPlans(d_2<? super Response<List<ProxyPlanDto>>> completion);

    @GET("proxy/servers")
    Object getProxyServers(d_2<? super Response<List<ProxyServerDto>>> completion);

    /**
     * Buying a proxy and listing my proxies use different DTOs, BuyProxyResponse and MyProxyDto.
     */
    @POST("proxy/buy")
    Object buyProxy(@Body BuyProxyRequest request, d_2<? super Response<BuyProxyResponse>> completion);

    @GET("proxy/my")
    Object getMyProxies(d_2<? super Response<List<MyProxyDto>>> completion);
}
