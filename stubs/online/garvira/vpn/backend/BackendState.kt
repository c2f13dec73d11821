// Stand-in for the app's backend API, which can't be had here: the in-memory state of BackendStub
// and the rules that change it. Tests may read and change it directly (give a user balance, mark a
// payment paid); the HTTP side is BackendStub.kt.
package online.garvira.vpn.backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

class Tariff(
    val code: String,
    val name: String,
    val price: Int,
    val stars: Int,
    val days: Int,
    val tier: String,
    val badge: String?,
    val features: List<String>,
    val keysCount: Int,
    val description: String,
)

class Server(val name: String, val tag: String, val host: String, var online: Boolean, var latencyMs: Int)

class Promo(
    var active: Boolean,
    var discount: Int,
    var channel: String,
    var expire: String,
    var message: String,
    val tariffs: MutableList<String>,
)

class EsimPlan(
    val id: String,
    val name: String,
    val days: Int,
    val priceEur: Double,
    val priceRub: Int,
    val dataGb: Double,
    val country: String,
    val countryCode: String,
    val flag: String,
    val operators: String,
)

class SmsService(val code: String, val name: String, val icon: String, val basePrice: Int)

class SmsCountry(val code: String, val name: String, val phonePrefix: String, val priceFactor: Double)

class ProxyPlan(val code: String, val name: String, val price: Int, val days: Int, val trafficGb: Int, val trafficLabel: String)

class ProxyServer(val tag: String, val ip: String, val country: String)

class VpnKey(
    val id: Int,
    val serverTag: String,
    val serverName: String,
    val accessUrl: String,
    var expireDate: LocalDateTime,
    val tariffCode: String,
) {
    val active: Boolean get() = expireDate.isAfter(LocalDateTime.now())
}

class Esim(
    val iccid: String,
    val planId: String,
    val planName: String,
    val countryCode: String,
    val days: Int,
    val dataGb: Double,
    val priceRub: Int,
    val qrLpa: String,
    var status: String,
    val expiresAt: LocalDateTime,
)

class Proxy(
    val id: Int,
    val username: String,
    val password: String,
    val serverTag: String,
    val ip: String,
    val port: Int,
    val protocol: String,
    var expireDate: LocalDateTime,
    val trafficLimitGb: Int,
    var trafficUsedGb: Double = 0.0,
) {
    val active: Boolean get() = expireDate.isAfter(LocalDateTime.now())
    val connection: String get() = "$protocol://$username:$password@$ip:$port"
    val tgLink: String get() = "tg://socks?server=$ip&port=$port&user=$username&pass=$password"
}

/** status: "awaiting_payment" → "waiting" → "received", or "cancelled" before a code came. */
class SmsOrder(
    val id: Long,
    val owner: String,
    val country: String,
    val service: String,
    val cost: Double,
    var fromBonus: Double,
    var phone: String?,
    var status: String,
    var code: String? = null,
    var checks: Int = 0,
)

/**
 * A card, Stars or crypto payment: those are billing services that are not rebuilt, so it stays
 * "pending" until test code calls [BackendState.markPaid]. kind: tariff, esim, sms or proxy; item:
 * the tariff, plan or order it pays for.
 */
class Payment(
    val id: String,
    val owner: String,
    val kind: String,
    val item: String,
    val method: String,
    val amount: Double,
    val currency: String,
    val amountRub: Int,
    val serverTag: String? = null,
    var status: String = "pending",
)

class User(
    val id: Long,
    val username: String,
    val passwordSalt: String,
    val passwordHash: String,
    val telegramHandle: String,
    val joinDate: LocalDateTime,
) {
    var balance = 0.0
    var bonusBalance = 0.0
    var totalEarned = 0.0
    var email: String? = null
    var trialUsed = false
    /** Username of the user who invited this one; a tariff bought here earns that user a bonus. */
    var referredBy: String? = null
    /** Whether the user follows the promo channel (checked by Telegram in the real service). */
    var promoSubscribed = false
    var linkedTelegramId: Long? = null
    val keys = mutableListOf<VpnKey>()
    val esims = mutableListOf<Esim>()
    val proxies = mutableListOf<Proxy>()
}

class BackendState {
    /** Users by username. */
    val users = LinkedHashMap<String, User>()
    /** Access and refresh tokens → username. Removing an access token makes it unknown (401). */
    val accessTokens = HashMap<String, String>()
    val refreshTokens = HashMap<String, String>()
    /** Telegram link tokens → username. */
    val linkTokens = HashMap<String, String>()
    /** Payments by id. */
    val payments = LinkedHashMap<String, Payment>()
    val smsOrders = LinkedHashMap<Long, SmsOrder>()

    val tariffs = mutableListOf(
        Tariff("3days", "3 дня", 49, 25, 3, "basic", null, listOf("Безлимит трафика", "1 сервер"), 1, "VPN на 3 дня"),
        Tariff("week", "Неделя", 99, 50, 7, "basic", null, listOf("Безлимит трафика", "1 сервер"), 1, "VPN на неделю"),
        Tariff("month", "Месяц", 249, 130, 30, "basic", "ХИТ", listOf("Безлимит трафика", "1 сервер"), 1, "VPN на месяц"),
        Tariff("month_max", "Месяц MAX", 449, 230, 30, "max", "MAX", listOf("Все серверы (All Inclusive)", "Безлимит трафика"), 4, "Ключи на все серверы на месяц"),
    )
    val servers = mutableListOf(
        Server("Германия", "DE", "de.vpn.test", true, 42),
        Server("Нидерланды", "NL", "nl.vpn.test", true, 48),
        Server("США", "US", "us.vpn.test", true, 120),
        Server("Швеция", "SE", "se.vpn.test", true, 55),
    )
    val promo = Promo(
        true, 20, "@vpn_news", LocalDateTime.now().plusDays(7).format(DATE_TIME),
        "Скидка 20% подписчикам канала", mutableListOf("month", "month_max"),
    )
    val esimPlans = mutableListOf(
        EsimPlan("tr-3gb-7", "Турция 3 ГБ", 7, 4.5, 450, 3.0, "Турция", "TR", "🇹🇷", "Turkcell, Vodafone"),
        EsimPlan("tr-10gb-30", "Турция 10 ГБ", 30, 12.0, 1190, 10.0, "Турция", "TR", "🇹🇷", "Turkcell, Vodafone"),
        EsimPlan("th-5gb-15", "Таиланд 5 ГБ", 15, 6.0, 590, 5.0, "Таиланд", "TH", "🇹🇭", "AIS, dtac"),
        EsimPlan("de-5gb-30", "Германия 5 ГБ", 30, 8.0, 790, 5.0, "Германия", "DE", "🇩🇪", "Telekom, Vodafone"),
        EsimPlan("us-10gb-30", "США 10 ГБ", 30, 14.0, 1390, 10.0, "США", "US", "🇺🇸", "AT&T, T-Mobile"),
    )
    val smsServices = mutableListOf(
        SmsService("telegram", "Telegram", "✈️", 60),
        SmsService("whatsapp", "WhatsApp", "💬", 45),
        SmsService("google", "Google", "🔍", 25),
        SmsService("vk", "VK", "🅥", 20),
        SmsService("openai", "OpenAI", "🤖", 35),
    )
    val smsCountries = mutableListOf(
        SmsCountry("usa", "США", "+1", 1.5),
        SmsCountry("russia", "Россия", "+7", 1.0),
        SmsCountry("kazakhstan", "Казахстан", "+7", 0.8),
        SmsCountry("uk", "Великобритания", "+44", 1.4),
        SmsCountry("indonesia", "Индонезия", "+62", 0.6),
    )
    /** Numbers in stock by "country/service"; a missing pair has none. */
    val smsStock = HashMap<String, Int>().apply {
        smsCountries.forEachIndexed { c, country ->
            smsServices.forEachIndexed { s, service -> put("${country.code}/${service.code}", 10 + (c * 7 + s * 13) % 30) }
        }
        put("indonesia/openai", 0)
    }
    val proxyPlans = mutableListOf(
        ProxyPlan("day", "Прокси 1 день", 39, 1, 5, "5 ГБ"),
        ProxyPlan("week", "Прокси 7 дней", 149, 7, 30, "30 ГБ"),
        ProxyPlan("month", "Прокси 30 дней", 399, 30, 100, "100 ГБ"),
        ProxyPlan("month_unlim", "Прокси 30 дней (безлимит)", 699, 30, 0, "Безлимит"),
    )
    val proxyServers = mutableListOf(
        ProxyServer("SE", "192.0.2.10", "Швеция"),
        ProxyServer("DE", "192.0.2.20", "Германия"),
        ProxyServer("NL", "198.51.100.30", "Нидерланды"),
        ProxyServer("US", "203.0.113.40", "США"),
    )
    /** What the ipinfo-style address answers besides the caller's ip. */
    val ipInfo = linkedMapOf(
        "city" to "Frankfurt am Main", "region" to "Hesse", "country" to "DE",
        "org" to "AS64500 Local stand-in network", "timezone" to "Europe/Berlin",
    )
    /** RUB for one USDT, for crypto invoices; share of a referred user's tariff price earned. */
    var usdtRate = 90.0
    var referralShare = 0.10

    private val random = SecureRandom()
    private var nextUserId = 1001L
    private var nextKeyId = 1
    private var nextProxyId = 1
    private var nextSmsOrderId = 500001L

    // ── Accounts and tokens ────────────────────────────────────────────────────

    fun register(username: String, password: String, telegramHandle: String = ""): User {
        val salt = hex(16)
        val user = User(nextUserId++, username, salt, sha256(salt + password), telegramHandle, LocalDateTime.now())
        users[username] = user
        return user
    }

    fun passwordMatches(user: User, password: String) = sha256(user.passwordSalt + password) == user.passwordHash

    /** A new access and refresh token pair for the user. */
    fun issueTokens(user: User): Pair<String, String> {
        val access = hex(24)
        val refresh = hex(32)
        accessTokens[access] = user.username
        refreshTokens[refresh] = user.username
        return access to refresh
    }

    fun userForAccessToken(token: String): User? = accessTokens[token]?.let { users[it] }

    /** A new access token for a known refresh token, or null. */
    fun refreshAccessToken(refreshToken: String): String? {
        val user = refreshTokens[refreshToken]?.let { users[it] } ?: return null
        val access = hex(24)
        accessTokens[access] = user.username
        return access
    }

    fun newLinkToken(user: User): String = hex(16).also { linkTokens[it] = user.username }

    fun referralCount(user: User) = users.values.count { it.referredBy == user.username }

    // ── Money ──────────────────────────────────────────────────────────────────

    /** What the user may spend: bonus balance and balance together. */
    fun spendable(user: User) = user.bonusBalance + user.balance

    /**
     * Takes [amount] from the bonus balance first, then the balance; returns the part taken from
     * the bonus, or null (and takes nothing) when both together don't cover it.
     */
    fun spend(user: User, amount: Double): Double? {
        if (spendable(user) < amount) return null
        val fromBonus = minOf(user.bonusBalance, amount)
        user.bonusBalance -= fromBonus
        user.balance -= amount - fromBonus
        return fromBonus
    }

    private fun promoApplies(user: User, tariff: Tariff) =
        promo.active && user.promoSubscribed && tariff.code in promo.tariffs

    fun discounted(value: Int) = value * (100 - promo.discount) / 100

    /** The tariff's RUB price for this user: the promo price for a subscriber of the channel. */
    fun tariffPrice(user: User, tariff: Tariff) = if (promoApplies(user, tariff)) discounted(tariff.price) else tariff.price

    fun tariffStars(user: User, tariff: Tariff) = if (promoApplies(user, tariff)) discounted(tariff.stars) else tariff.stars

    fun smsPrice(country: SmsCountry, service: SmsService) = ceil(service.basePrice * country.priceFactor).toInt()

    fun starsFor(rub: Int) = (rub + 1) / 2

    // ── Payments (card, Stars, crypto: not rebuilt; pending until marked paid) ────────────

    fun createPayment(
        user: User, kind: String, item: String, method: String, amountRub: Int, serverTag: String? = null,
    ): Payment {
        val (amount, currency) = when (method) {
            "stars" -> (if (kind == "tariff") tariffStars(user, tariffs.first { it.code == item }) else starsFor(amountRub)).toDouble() to "XTR"
            "crypto" -> Math.round(amountRub / usdtRate * 100) / 100.0 to "USDT"
            else -> amountRub.toDouble() to "RUB"
        }
        val payment = Payment("pay_" + hex(8), user.username, kind, item, method, amount, currency, amountRub, serverTag)
        payments[payment.id] = payment
        return payment
    }

    /**
     * Marks a pending payment paid (test code only: no billing service can pay here) and creates
     * what it bought. False when the payment is unknown or not pending.
     */
    fun markPaid(paymentId: String): Boolean {
        val payment = payments[paymentId] ?: return false
        if (payment.status != "pending") return false
        val user = users[payment.owner] ?: return false
        payment.status = "paid"
        when (payment.kind) {
            "tariff" -> grantTariff(user, tariffs.first { it.code == payment.item }, payment.amountRub)
            "esim" -> grantEsim(user, esimPlans.first { it.id == payment.item })
            "proxy" -> grantProxy(user, proxyPlans.first { it.code == payment.item }, proxyServers.first { it.tag == payment.serverTag })
            "sms" -> smsOrders[payment.item.toLong()]?.let { openSmsOrder(it) }
        }
        return true
    }

    // ── What a purchase creates ────────────────────────────────────────────────

    /**
     * Keys for a bought tariff: one per server for a tariff with that many keys, else one on the
     * online server with the lowest latency. The inviter of the user earns a share of the price.
     */
    fun grantTariff(user: User, tariff: Tariff, paidRub: Int): List<VpnKey> {
        val online = servers.filter { it.online }.sortedBy { it.latencyMs }.ifEmpty { servers }
        val expire = LocalDateTime.now().plusDays(tariff.days.toLong()).withNano(0)
        val keys = online.take(tariff.keysCount).map { server ->
            val uuid = java.util.UUID.randomUUID()
            val name = java.net.URLEncoder.encode(server.name, "UTF-8").replace("+", "%20")
            VpnKey(
                nextKeyId++, server.tag, server.name,
                "vless://$uuid@${server.host}:443?encryption=none&security=tls&type=tcp&sni=${server.host}#${server.tag}-$name",
                expire, tariff.code,
            )
        }
        user.keys += keys
        users[user.referredBy ?: ""]?.let { inviter ->
            val reward = Math.round(paidRub * referralShare * 100) / 100.0
            inviter.bonusBalance += reward
            inviter.totalEarned += reward
        }
        return keys
    }

    fun grantEsim(user: User, plan: EsimPlan): Esim {
        val iccid = "8999" + digits(15)
        val esim = Esim(
            iccid, plan.id, plan.name, plan.countryCode, plan.days, plan.dataGb, plan.priceRub,
            "LPA:1\$smdp.esim.test\$" + hex(8).uppercase(), "active",
            LocalDateTime.now().plusDays(plan.days.toLong()).withNano(0),
        )
        user.esims += esim
        return esim
    }

    fun grantProxy(user: User, plan: ProxyPlan, server: ProxyServer): Proxy {
        val id = nextProxyId++
        val proxy = Proxy(
            id, "u" + hex(4), hex(6), server.tag, server.ip, 10000 + id, "socks5",
            LocalDateTime.now().plusDays(plan.days.toLong()).withNano(0), plan.trafficGb,
        )
        user.proxies += proxy
        return proxy
    }

    /** A new SMS order; it takes a number from stock. */
    fun newSmsOrder(user: User, country: SmsCountry, service: SmsService, cost: Double, fromBonus: Double, paid: Boolean): SmsOrder {
        val key = "${country.code}/${service.code}"
        smsStock[key] = (smsStock[key] ?: 0) - 1
        val order = SmsOrder(nextSmsOrderId++, user.username, country.code, service.code, cost, fromBonus, null, "awaiting_payment")
        smsOrders[order.id] = order
        if (paid) openSmsOrder(order)
        return order
    }

    /** A paid order gets its number and waits for the SMS. */
    fun openSmsOrder(order: SmsOrder) {
        if (order.status != "awaiting_payment") return
        val prefix = smsCountries.firstOrNull { it.code == order.country }?.phonePrefix ?: "+1"
        order.phone = prefix + digits(10)
        order.status = "waiting"
    }

    /** Each check of a waiting order counts; the SMS "arrives" on the second one. */
    fun checkSmsOrder(order: SmsOrder) {
        if (order.status != "waiting") return
        order.checks++
        if (order.checks >= 2) {
            order.code = digits(5)
            order.status = "received"
        }
    }

    /**
     * Cancels an order whose code has not come: a waiting order gives its cost back (to the
     * balances it came from), an unpaid one drops its payment; the number returns to stock.
     */
    fun cancelSmsOrder(order: SmsOrder): Boolean {
        val user = users[order.owner] ?: return false
        when (order.status) {
            "waiting" -> {
                user.bonusBalance += order.fromBonus
                user.balance += order.cost - order.fromBonus
            }
            "awaiting_payment" -> payments.values
                .filter { it.kind == "sms" && it.item == order.id.toString() && it.status == "pending" }
                .forEach { it.status = "cancelled" }
            else -> return false
        }
        order.status = "cancelled"
        val key = "${order.country}/${order.service}"
        smsStock[key] = (smsStock[key] ?: 0) + 1
        return true
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private fun hex(bytes: Int): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    private fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        /** Fixed-width ISO local date-time, as the app compares dates as strings. */
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
