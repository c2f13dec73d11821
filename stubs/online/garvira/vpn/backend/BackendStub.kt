// Stand-in for the app's backend API, which can't be had here: a small HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver + Gson) that serves the endpoints of CyberCompassApi under /api/ from
// the in-memory BackendState, plus the other outside addresses the app calls (ipinfo-style IP
// check, the speed test's ping, download and upload, the Telegram login page). Card, Stars and
// crypto payments and the Telegram sign-in are outside services that are not rebuilt: payments
// stay unpaid unless test code marks them paid, Telegram sign-in is refused.
package online.garvira.vpn.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class BackendStub {

    /** Everything the server knows; tests may read and change it (under `synchronized(state)` while calls run). */
    val state = BackendState()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    val port: Int get() = server!!.address.port
    /** http://127.0.0.1:PORT/ */
    val rootUrl: String get() = "http://127.0.0.1:$port/"
    /** http://127.0.0.1:PORT/api/, the app's backend base URL. */
    val baseUrl: String get() = rootUrl + "api/"

    /** Starts on [port] of 127.0.0.1; 0 takes a free one. */
    @JvmOverloads
    fun start(port: Int = 0): BackendStub {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { handle(it) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Points the app's settings for its outside addresses at this server. */
    fun useAsBackend(): BackendStub {
        System.setProperty("vpn.backend.url", baseUrl)
        System.setProperty("vpn.ipinfo.url", rootUrl + "ipinfo/json")
        System.setProperty("vpn.speedtest.ping.url", rootUrl + "cdn-cgi/trace")
        System.setProperty("vpn.speedtest.download.url", rootUrl + "speedtest/download")
        System.setProperty("vpn.speedtest.upload.url", baseUrl + "health")
        System.setProperty("vpn.telegram.login.url", rootUrl + "telegram-login")
        return this
    }

    // ── HTTP ───────────────────────────────────────────────────────────────────

    private class Reply(val code: Int, val type: String, val body: ByteArray, val location: String? = null)

    /** A request the server refuses with {"detail": message}. */
    private class Refused(val code: Int, message: String) : Exception(message)

    private class Call(val user: User?, val body: JsonObject, val query: Map<String, String>, val arg: String)

    private class Route(val needsUser: Boolean, val run: (Call) -> Any)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val body = ex.requestBody.use { it.readBytes() }
            route(ex, body)
        } catch (e: Refused) {
            json(e.code, mapOf("detail" to e.message))
        } catch (e: Exception) {
            json(500, mapOf("detail" to "Internal error: $e"))
        }
        ex.responseHeaders.set("Content-Type", reply.type)
        if (reply.code == 401) ex.responseHeaders.set("WWW-Authenticate", "Bearer")
        reply.location?.let { ex.responseHeaders.set("Location", it) }
        ex.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    private fun route(ex: HttpExchange, body: ByteArray): Reply {
        val method = ex.requestMethod
        val path = ex.requestURI.path.trimEnd('/')
        val caller = ex.remoteAddress.address.hostAddress
        return when {
            // The location fields come from state.ipInfo and stay the same for every caller; only
            // "ip" follows the caller's address. A real ipinfo-style lookup derives city, region,
            // country and org from that address.
            path == "/ipinfo/json" -> json(200, linkedMapOf<String, Any>("ip" to caller) + synchronized(state) { state.ipInfo.toMap() })
            // The trace text is built from fixed values: fl=stub and colo=LOCAL, plus loc taken
            // from state.ipInfo's country. The public trace page it imitates reports the serving
            // location and the client's country from the actual connection.
            path == "/cdn-cgi/trace" -> text(200, "text/plain", traceText(ex, caller))
            path == "/speedtest/download" -> Reply(200, "application/octet-stream", DOWNLOAD)
            path == "/api/health" && method == "POST" -> json(200, mapOf("status" to "ok", "received_bytes" to body.size))
            path.startsWith("/pay/") -> payPage(path.removePrefix("/pay/"))
            path.startsWith("/link/") -> linkPage(path.removePrefix("/link/"))
            path == "/telegram-login" -> telegramLoginPage()
            path.startsWith("/api/") -> synchronized(state) { api(ex, method, path.removePrefix("/api/"), body) }
            else -> json(404, mapOf("detail" to "Not Found"))
        }
    }

    private fun api(ex: HttpExchange, method: String, path: String, body: ByteArray): Reply {
        val (key, arg) = listOf("esim/plans/", "sms/check/", "sms/cancel/")
            .firstOrNull { path.startsWith(it) }
            ?.let { "$method $it*" to path.removePrefix(it) }
            ?: ("$method $path" to "")
        val route = routes[key] ?: return json(404, mapOf("detail" to "Not Found"))
        val user = if (route.needsUser) {
            val header = ex.requestHeaders.getFirst("Authorization")
                ?: return json(401, mapOf("detail" to "Not authenticated"))
            state.userForAccessToken(header.removePrefix("Bearer ").removePrefix("bearer ").trim())
                ?: return json(401, mapOf("detail" to "Invalid or expired token"))
        } else null
        val json = if (body.isEmpty()) JsonObject() else try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            throw Refused(422, "Invalid JSON body")
        }
        val query = ex.requestURI.rawQuery?.split('&')?.filter { '=' in it }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } ?: emptyMap()
        val result = route.run(Call(user, json, query, arg))
        return result as? Reply ?: json(200, result)
    }

    private fun json(code: Int, value: Any?) = text(code, "application/json; charset=utf-8", gson.toJson(value))

    private fun text(code: Int, type: String, text: String) = Reply(code, type, text.toByteArray(Charsets.UTF_8))

    private fun html(code: Int, title: String, vararg lines: String) = text(
        code, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>" +
            lines.filter { it.isNotEmpty() }.joinToString("") { "<p>$it</p>" } + "</body></html>",
    )

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun JsonObject.need(name: String): String = str(name) ?: throw Refused(422, "Field required: $name")

    // ── Pages of the outside services ──────────────────────────────────────────

    private fun traceText(ex: HttpExchange, caller: String) = listOf(
        "fl=stub", "h=127.0.0.1:$port", "ip=$caller", "ts=%.3f".format(java.util.Locale.US, System.currentTimeMillis() / 1000.0),
        "visit_scheme=http", "uag=${ex.requestHeaders.getFirst("User-Agent") ?: ""}", "colo=LOCAL",
        "http=http/1.1", "loc=${synchronized(state) { state.ipInfo["country"] }}", "tls=off", "warp=off",
    ).joinToString("\n", postfix = "\n")

    /**
     * The page a payment URL opens: the billing service is not here, so it stays unpaid; a payment
     * that test code marked paid leads on to its return page, `/pay/<id>/success`.
     */
    private fun payPage(path: String): Reply = synchronized(state) {
        val id = path.removeSuffix("/success")
        val payment = state.payments[id] ?: return html(404, "Платёж не найден", "Нет платежа $id.")
        if (payment.status == "paid" && id == path) return Reply(303, "text/plain", ByteArray(0), rootUrl + "pay/$id/success")
        val status = when (payment.status) {
            "paid" -> "оплачен"
            "cancelled" -> "отменён"
            else -> "ожидает оплаты"
        }
        html(
            200, "Оплата", "Платёж ${payment.id}: ${"%.2f".format(java.util.Locale.US, payment.amount).removeSuffix(".00")} ${payment.currency}",
            "Статус: $status",
            if (payment.status == "pending") "Платёжный сервис (${payment.method}) здесь не подключён, платёж остаётся неоплаченным." else "",
        )
    }

    private fun linkPage(token: String): Reply = synchronized(state) {
        val username = state.linkTokens[token] ?: return html(404, "Ссылка недействительна", "Нет такой ссылки.")
        html(200, "Привязка Telegram", "Ссылка для аккаунта $username.", "Вход через Telegram здесь не подключён.")
    }

    /**
     * The Telegram login widget's page: no widget here, a button hands a sample user object to the
     * app's bridge as the widget would; its hash is not Telegram's, so auth/telegram refuses it.
     */
    private fun telegramLoginPage(): Reply {
        val user = """{"id":100000001,"first_name":"Test","username":"test_user","auth_date":${System.currentTimeMillis() / 1000},"hash":"0"}"""
        return text(
            200, "text/html; charset=utf-8",
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Telegram</title></head><body>" +
                "<p>Вход через Telegram здесь не подключён.</p>" +
                "<button onclick='Android.onTelegramAuth(JSON.stringify($user))'>Log in with Telegram</button></body></html>",
        )
    }

    // ── API ────────────────────────────────────────────────────────────────────

    private val routes: Map<String, Route> = mapOf(
        "GET plans" to Route(false) { state.tariffs.map(::tariffJson) },
        "GET status" to Route(false) {
            mapOf(
                "online" to state.servers.count { it.online },
                "total" to state.servers.size,
                "servers" to state.servers.map {
                    mapOf("name" to it.name, "tag" to it.tag, "status" to if (it.online) "online" else "offline", "latency_ms" to it.latencyMs)
                },
            )
        },
        "POST auth/telegram" to Route(false) {
            throw Refused(403, "Вход через Telegram недоступен: войдите по логину и паролю")
        },
        "POST auth/login" to Route(false) { c ->
            val user = state.users[c.body.need("username").trim()]
            if (user == null || !state.passwordMatches(user, c.body.need("password"))) {
                throw Refused(400, "Неверный логин или пароль")
            }
            authJson(user)
        },
        "POST auth/register" to Route(false) { c ->
            val username = c.body.need("username").trim()
            val password = c.body.need("password")
            val confirm = c.body.str("password_confirm")
            when {
                username.length < 3 -> throw Refused(400, "Логин должен быть не короче 3 символов")
                password.length < 6 -> throw Refused(400, "Пароль должен быть не короче 6 символов")
                confirm != null && confirm != password -> throw Refused(400, "Пароли не совпадают")
                username in state.users -> throw Refused(400, "Пользователь с таким логином уже существует")
            }
            authJson(state.register(username, password, c.body.str("telegram_handle") ?: ""))
        },
        "POST auth/refresh" to Route(false) { c ->
            val token = state.refreshAccessToken(c.body.need("refresh_token"))
                ?: throw Refused(401, "Invalid refresh token")
            mapOf("success" to true, "token" to token)
        },
        "GET user/me" to Route(true) { c -> userJson(c.user!!) },
        "POST payment/email" to Route(true) { c ->
            val email = c.body.need("email").trim()
            if (!EMAIL.matches(email)) throw Refused(400, "Некорректный e-mail")
            c.user!!.email = email
            mapOf("success" to true, "email" to email)
        },
        "POST user/generate-link-token" to Route(true) { c ->
            mapOf("link_url" to rootUrl + "link/" + state.newLinkToken(c.user!!))
        },
        "POST promo/check" to Route(true) { c ->
            val promo = state.promo
            mapOf(
                "active" to promo.active,
                "subscribed" to c.user!!.promoSubscribed,
                "discount" to promo.discount,
                "channel" to promo.channel,
                "tariffs" to state.tariffs.filter { it.code in promo.tariffs }.associate {
                    it.code to mapOf(
                        "original_price" to it.price, "original_stars" to it.stars,
                        "price" to state.discounted(it.price), "stars" to state.discounted(it.stars),
                    )
                },
            )
        },
        "GET promo/status" to Route(false) {
            val promo = state.promo
            mapOf(
                "active" to promo.active, "discount" to promo.discount, "channel" to promo.channel,
                "expire" to promo.expire, "message" to promo.message, "tariffs" to promo.tariffs.toList(),
            )
        },
        "GET keys" to Route(true) { c -> c.user!!.keys.map(::keyJson) },
        "POST payment/initiate" to Route(true) { c -> initiatePayment(c.user!!, c.body) },
        "POST payment/create-yookassa-payment" to Route(true) { c ->
            val user = c.user!!
            val tariff = tariff(c.body.need("tariff_code"))
            if (user.email == null) {
                mapOf("success" to false, "need_email" to true, "message" to "Укажите e-mail для чека")
            } else {
                val payment = state.createPayment(user, "tariff", tariff.code, "yookassa", state.tariffPrice(user, tariff))
                mapOf("success" to true, "payment_url" to payUrl(payment), "payment_id" to payment.id, "need_email" to false)
            }
        },
        "POST crypto/create-invoice" to Route(true) { c ->
            val user = c.user!!
            val tariff = tariff(c.body.need("tariff_code"))
            val currency = c.body.str("currency") ?: "USDT"
            if (currency != "USDT") throw Refused(400, "Валюта $currency не поддерживается")
            val payment = state.createPayment(user, "tariff", tariff.code, "crypto", state.tariffPrice(user, tariff))
            mapOf("success" to true, "pay_url" to payUrl(payment), "amount" to payment.amount, "currency" to payment.currency)
        },
        "GET esim/plans" to Route(false) { state.esimPlans.map(::esimPlanJson) },
        "GET esim/plans/*" to Route(false) { c ->
            state.esimPlans.filter { it.countryCode.equals(c.arg, ignoreCase = true) }.map(::esimPlanJson)
        },
        "GET esim/my" to Route(true) { c -> c.user!!.esims.map(::esimJson) },
        "POST esim/create-payment" to Route(true) { c ->
            val user = c.user!!
            val planId = c.body.need("plan_id")
            val plan = state.esimPlans.firstOrNull { it.id == planId } ?: throw Refused(404, "Тариф eSIM не найден")
            val email = c.body.str("email")?.trim().orEmpty()
            if (email.isNotEmpty()) {
                if (!EMAIL.matches(email)) throw Refused(400, "Некорректный e-mail")
                user.email = email
            }
            // The app's eSIM purchase collects no e-mail, so the payment is created without one.
            val payment = state.createPayment(user, "esim", plan.id, "yookassa", plan.priceRub)
            mapOf("success" to true, "payment_url" to payUrl(payment), "payment_id" to payment.id, "need_email" to false)
        },
        "GET sms/services" to Route(false) {
            mapOf(
                "services" to state.smsServices.map { mapOf("code" to it.code, "name" to it.name, "icon" to it.icon) },
                "countries" to state.smsCountries.map { mapOf("code" to it.code, "name" to it.name) },
            )
        },
        "GET sms/price" to Route(false) { c ->
            val country = state.smsCountries.firstOrNull { it.code == c.query["country"] }
            val service = state.smsServices.firstOrNull { it.code == c.query["service"] }
            if (country == null || service == null) {
                mapOf("available" to false, "message" to "Неизвестная страна или сервис")
            } else {
                val count = state.smsStock["${country.code}/${service.code}"] ?: 0
                val price = state.smsPrice(country, service)
                mapOf(
                    "available" to (count > 0), "count" to count, "price_rub" to price,
                    "price_stars" to state.starsFor(price), "country" to country.code, "service" to service.code,
                    "message" to if (count > 0) null else "Нет доступных номеров",
                )
            }
        },
        "POST sms/buy" to Route(true) { c -> buySms(c.user!!, c.body) },
        "GET sms/check/*" to Route(true) { c ->
            val order = smsOrder(c)
            state.checkSmsOrder(order)
            mapOf("status" to order.status, "code" to order.code, "phone" to order.phone)
        },
        "POST sms/cancel/*" to Route(true) { c ->
            val order = smsOrder(c)
            val paid = order.status == "waiting"
            if (state.cancelSmsOrder(order)) {
                mapOf("success" to true, "message" to if (paid) "Заказ отменён, средства возвращены" else "Заказ отменён")
            } else {
                mapOf("success" to false, "message" to if (order.status == "received") "Код уже получен, отмена невозможна" else "Заказ уже отменён")
            }
        },
        "GET proxy/plans" to Route(false) {
            state.proxyPlans.map {
                mapOf("code" to it.code, "name" to it.name, "price" to it.price, "days" to it.days, "traffic_gb" to it.trafficGb, "traffic_label" to it.trafficLabel)
            }
        },
        "GET proxy/servers" to Route(false) {
            state.proxyServers.map { mapOf("tag" to it.tag, "ip" to it.ip, "country" to it.country) }
        },
        "POST proxy/buy" to Route(true) { c -> buyProxy(c.user!!, c.body) },
        "GET proxy/my" to Route(true) { c ->
            c.user!!.proxies.map {
                mapOf(
                    "id" to it.id, "username" to it.username, "password" to it.password, "server_tag" to it.serverTag,
                    "ip" to it.ip, "port" to it.port, "connection" to it.connection,
                    "expire_date" to it.expireDate.format(BackendState.DATE_TIME), "active" to if (it.active) 1 else 0,
                    "traffic_limit_gb" to it.trafficLimitGb.toDouble(), "traffic_used_gb" to it.trafficUsedGb,
                )
            }
        },
    )

    private fun tariff(code: String) = state.tariffs.firstOrNull { it.code == code } ?: throw Refused(404, "Тариф не найден")

    private fun payUrl(payment: Payment) = rootUrl + "pay/" + payment.id

    private fun smsOrder(c: Call): SmsOrder {
        val id = c.arg.toLongOrNull() ?: throw Refused(422, "Invalid order id")
        return state.smsOrders[id]?.takeIf { it.owner == c.user!!.username } ?: throw Refused(404, "Заказ не найден")
    }

    /** Balance buys the tariff at once; Stars answers an invoice that stays unpaid. */
    private fun initiatePayment(user: User, body: JsonObject): Any {
        val tariff = tariff(body.need("tariff_code"))
        return when (val method = body.str("method") ?: "balance") {
            "balance" -> {
                val price = state.tariffPrice(user, tariff)
                state.spend(user, price.toDouble())
                    ?: throw Refused(400, "Недостаточно средств на балансе: нужно $price ₽")
                val keys = state.grantTariff(user, tariff, price)
                mapOf(
                    "success" to true, "keys_created" to keys.size, "need_email" to false, "method" to method,
                    "message" to "Оплачено с баланса", "new_balance" to state.spendable(user).toInt(),
                )
            }
            "stars" -> {
                val payment = state.createPayment(user, "tariff", tariff.code, "stars", state.tariffPrice(user, tariff))
                mapOf("success" to true, "keys_created" to 0, "invoice_url" to payUrl(payment), "need_email" to false, "method" to method)
            }
            else -> throw Refused(400, "Неизвестный способ оплаты: $method")
        }
    }

    /**
     * The answer for a purchase by card or Stars: the payment link, or need_email for a card
     * payment while the user has no e-mail; null for balance or an unknown method.
     */
    private fun paymentAnswer(user: User, kind: String, item: String, method: String, rub: Int, serverTag: String? = null): Map<String, Any?>? {
        return when (method) {
            "yookassa", "card" -> if (user.email == null) {
                mapOf("success" to false, "need_email" to true, "method" to method, "message" to "Укажите e-mail для чека")
            } else {
                val payment = state.createPayment(user, kind, item, "yookassa", rub, serverTag)
                mapOf("success" to true, "need_email" to false, "method" to method, "payment_url" to payUrl(payment))
            }
            "stars" -> {
                val payment = state.createPayment(user, kind, item, "stars", rub, serverTag)
                mapOf("success" to true, "need_email" to false, "method" to method, "invoice_url" to payUrl(payment))
            }
            else -> null
        }
    }

    private fun buySms(user: User, body: JsonObject): Any {
        val country = state.smsCountries.firstOrNull { it.code == body.str("country") }
        val service = state.smsServices.firstOrNull { it.code == body.str("service") }
        val method = body.str("method") ?: "balance"
        if (country == null || service == null) return mapOf("success" to false, "message" to "Неизвестная страна или сервис")
        if ((state.smsStock["${country.code}/${service.code}"] ?: 0) <= 0) return mapOf("success" to false, "message" to "Нет доступных номеров")
        val price = state.smsPrice(country, service)
        if (method == "balance") {
            val fromBonus = state.spend(user, price.toDouble())
                ?: return mapOf("success" to false, "method" to method, "message" to "Недостаточно средств на балансе: нужно $price ₽")
            val order = state.newSmsOrder(user, country, service, price.toDouble(), fromBonus, paid = true)
            return mapOf(
                "success" to true, "order_id" to order.id, "phone" to order.phone, "cost" to order.cost,
                "status" to order.status, "method" to method, "need_email" to false,
            )
        }
        if (method !in listOf("yookassa", "card", "stars")) return mapOf("success" to false, "message" to "Неизвестный способ оплаты: $method")
        if (user.email == null && method != "stars") return paymentAnswer(user, "sms", "", method, price)!!
        val order = state.newSmsOrder(user, country, service, price.toDouble(), 0.0, paid = false)
        return paymentAnswer(user, "sms", order.id.toString(), method, price)!! +
            mapOf("order_id" to order.id, "cost" to order.cost, "status" to order.status)
    }

    private fun buyProxy(user: User, body: JsonObject): Any {
        val planCode = body.need("plan_code")
        val plan = state.proxyPlans.firstOrNull { it.code == planCode } ?: return mapOf("success" to false, "message" to "Тариф не найден")
        val tag = body.str("server_tag") ?: "SE"
        val server = state.proxyServers.firstOrNull { it.tag == tag } ?: return mapOf("success" to false, "message" to "Сервер $tag не найден")
        val method = body.str("method") ?: "balance"
        if (method != "balance") {
            return paymentAnswer(user, "proxy", plan.code, method, plan.price, server.tag)
                ?: mapOf("success" to false, "message" to "Неизвестный способ оплаты: $method")
        }
        state.spend(user, plan.price.toDouble())
            ?: return mapOf("success" to false, "method" to method, "message" to "Недостаточно средств на балансе: нужно ${plan.price} ₽")
        val proxy = state.grantProxy(user, plan, server)
        return mapOf(
            "success" to true, "method" to method, "need_email" to false,
            "proxy" to mapOf(
                "username" to proxy.username, "password" to proxy.password, "ip" to proxy.ip, "port" to proxy.port,
                "protocol" to proxy.protocol, "connection" to proxy.connection, "tg_link" to proxy.tgLink,
                "expire_days" to plan.days, "traffic" to plan.trafficGb,
            ),
        )
    }

    // ── JSON forms ─────────────────────────────────────────────────────────────

    private fun authJson(user: User): Map<String, Any?> {
        val (access, refresh) = state.issueTokens(user)
        return mapOf("success" to true, "token" to access, "refresh_token" to refresh, "user" to userJson(user))
    }

    private fun userJson(user: User) = mapOf(
        "user_id" to user.id,
        "id" to user.id,
        "username" to user.username,
        "first_name" to null,
        "bonus_balance" to user.bonusBalance,
        "balance" to user.balance,
        "total_earned" to user.totalEarned,
        "referral_count" to state.referralCount(user),
        "trial_used" to user.trialUsed,
        "is_premium" to user.keys.any { it.active },
        "email" to user.email,
        "join_date" to user.joinDate.format(BackendState.DATE_TIME),
        "linked_telegram_id" to user.linkedTelegramId,
        "has_password" to true,
    )

    private fun tariffJson(t: Tariff) = mapOf(
        "code" to t.code, "name" to t.name, "price" to t.price, "price_rub" to t.price, "stars" to t.stars,
        "duration_days" to t.days, "duration_hours" to t.days * 24, "tier" to t.tier, "badge" to t.badge,
        "features" to t.features, "keys_count" to t.keysCount, "description" to t.description,
    )

    private fun keyJson(k: VpnKey) = mapOf(
        "id" to k.id, "server_tag" to k.serverTag, "server_name" to k.serverName, "access_url" to k.accessUrl,
        "expire_date" to k.expireDate.format(BackendState.DATE_TIME), "tariff_code" to k.tariffCode, "active" to k.active,
    )

    private fun esimPlanJson(p: EsimPlan) = mapOf(
        "id" to p.id, "name" to p.name, "days" to p.days, "price_eur" to p.priceEur, "price_rub" to p.priceRub,
        "data_gb" to p.dataGb, "country" to p.country, "country_code" to p.countryCode, "flag" to p.flag,
        "operators" to p.operators,
    )

    private fun esimJson(e: Esim) = mapOf(
        "iccid" to e.iccid, "plan_name" to e.planName, "country_code" to e.countryCode, "days" to e.days,
        "data_gb" to e.dataGb, "price_rub" to e.priceRub, "qr_lpa" to e.qrLpa,
        // The QR image is the LPA code's QR as a PNG data URL; no install-link service here: empty,
        // as the field must be present.
        "qr_image" to qrPngDataUrl(e.qrLpa), "ios_link" to "",
        "status" to if (e.expiresAt.isAfter(LocalDateTime.now())) e.status else "expired",
        "expires_at" to e.expiresAt.format(BackendState.DATE_TIME),
    )

    /** The QR code of text as a data:image/png;base64 URL, four pixels per module. */
    private fun qrPngDataUrl(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
        val image = BufferedImage(matrix.width * 4, matrix.height * 4, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) {
            image.setRGB(x, y, if (matrix[x / 4, y / 4]) 0x000000 else 0xFFFFFF)
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** The speed test's download: 200 KB of generated bytes. */
        private val DOWNLOAD = ByteArray(200 * 1024) { (it * 31 + 7).toByte() }

        /** Starts the server on the port given as argument (default 8080) and blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = BackendStub().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in at ${stub.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
