package online.garvira.vpn.data.local

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import online.garvira.vpn.data.local.AppLanguage.EN
import online.garvira.vpn.data.local.AppLanguage.RU
import online.garvira.vpn.data.local.AppLanguage.ZH

// ═══════════════════════════════════════════════════════════════
// Dynamic localization — tr("Russian text") → current language
// ═══════════════════════════════════════════════════════════════
object S {
    var lang: AppLanguage by mutableStateOf(AppLanguage.RU)
        private set

    fun setLanguage(language: AppLanguage) { lang = language }

    fun tr(text: String): String {
        if (lang == AppLanguage.RU) return text
        val map = when (lang) {
            AppLanguage.EN -> mapOf(
                "Германия" to "Germany", "Швеция" to "Sweden", "США" to "USA", "Нидерланды" to "Netherlands",
                "Прокси 1 день" to "Proxy 1 day", "Прокси 7 дней" to "Proxy 7 days", "Прокси 30 дней" to "Proxy 30 days",
                "Прокси 30 дней (безлимит)" to "Proxy 30 days (unlimited)", "3 дня" to "3 days",
                "Неделя" to "Week", "Месяц" to "Month", "Месяц MAX" to "Month MAX",
                "ХИТ" to "HIT", "MAX" to "MAX", "Гб" to "GB", "дн." to "d.", "ГБ" to "GB",
                "Безлимит" to "Unlimited", "дней доступа" to "days access", "трафика" to "traffic",
                "Все серверы (All Inclusive)" to "All servers (All Inclusive)"
            )
            AppLanguage.ZH -> mapOf(
                "Германия" to "德国", "Швеция" to "瑞典", "США" to "美国", "Нидерланды" to "荷兰",
                "Прокси 1 день" to "代理1天", "Прокси 7 дней" to "代理7天", "Прокси 30 дней" to "代理30天",
                "Прокси 30 дней (безлимит)" to "代理30天(无限)", "3 дня" to "3天",
                "Неделя" to "一周", "Месяц" to "月", "Месяц MAX" to "月MAX",
                "ХИТ" to "热门", "Гб" to "GB", "дн." to "天", "ГБ" to "GB",
                "Безлимит" to "无限", "дней доступа" to "天访问", "трафика" to "流量",
                "Все серверы (All Inclusive)" to "所有服务器"
            )
            else -> emptyMap()
        }
        var res = text
        map[text]?.let { return it }
        // Longer keys first so that whole phrases are replaced before their parts
        for ((ru, translated) in map.entries.sortedByDescending { it.key.length }) {
            res = res.replace(ru, translated)
        }
        return res
    }

    fun flagForTag(tag: String): String = when(tag) {
        "DE" -> "🇩🇪"
        "SE" -> "🇸🇪"
        "US" -> "🇺🇸"
        "NL" -> "🇳🇱"
        else -> "🌐"
    }

    fun nameForTag(tag: String): String = when(tag) {
        "DE" -> tr("Германия")
        "SE" -> tr("Швеция")
        "US" -> tr("США")
        "NL" -> tr("Нидерланды")
        else -> tag
    }

    val symbols: String get() = when(lang) { RU -> "символов"; EN -> "chars"; ZH -> "字符" }
    val passwordGen: String get() = when(lang) { RU -> "Генератор паролей"; EN -> "Password Generator"; ZH -> "密码生成器" }
    val copied: String get() = when(lang) { RU -> "Скопировано"; EN -> "Copied"; ZH -> "已复制" }
    val days: String get() = when(lang) { RU -> "дн."; EN -> "days"; ZH -> "天" }
    val earned: String get() = when(lang) { RU -> "Заработано"; EN -> "Earned"; ZH -> "已赚取" }
    val share: String get() = when(lang) { RU -> "Поделиться"; EN -> "Share"; ZH -> "分享" }
    val shareLink: String get() = when(lang) { RU -> "Поделиться"; EN -> "Share Link"; ZH -> "分享链接" }
    val shareQr: String get() = when(lang) { RU -> "QR-код"; EN -> "QR Code"; ZH -> "二维码" }

    val daysWord: String get() = when(lang) { RU -> "дней"; EN -> "days"; ZH -> "天" }

    val vpnKeys: String get() = when(lang) { RU -> "VPN ключи"; EN -> "VPN Keys"; ZH -> "VPN密钥" }

    val reconnect: String get() = when(lang) { RU -> "Переподключить"; EN -> "Reconnect"; ZH -> "重新连接" }

    val copyKey: String get() = when(lang) { RU -> "Копировать ключ"; EN -> "Copy Key"; ZH -> "复制密钥" }

    val myProxy: String get() = when(lang) { RU -> "Мои прокси"; EN -> "My Proxies"; ZH -> "我的代理" }

    val inviteFriends: String get() = when(lang) { RU -> "Приглашайте друзей"; EN -> "Invite Friends"; ZH -> "邀请朋友" }

    val security: String get() = when(lang) { RU -> "Безопасность"; EN -> "Security"; ZH -> "安全" }

    val yourLink: String get() = when(lang) { RU -> "Ваша ссылка"; EN -> "Your Link"; ZH -> "您的链接" }

    val ok: String get() = when(lang) { RU -> "ОК"; EN -> "OK"; ZH -> "确定" }

    val refresh: String get() = when(lang) { RU -> "Обновить"; EN -> "Refresh"; ZH -> "刷新" }

    val done: String get() = when(lang) { RU -> "Готово!"; EN -> "Done!"; ZH -> "完成！" }

    val disable: String get() = when(lang) { RU -> "Отключить"; EN -> "Disconnect"; ZH -> "断开" }

    val torStopped: String get() = when(lang) { RU -> "Tor остановлен"; EN -> "Tor Stopped"; ZH -> "Tor已停止" }

    val copy: String get() = when(lang) { RU -> "Копировать"; EN -> "Copy"; ZH -> "复制" }

    val cancel: String get() = when(lang) { RU -> "Отмена"; EN -> "Cancel"; ZH -> "取消" }

    val pinNotSet: String get() = when(lang) { RU -> "PIN не установлен"; EN -> "PIN not set"; ZH -> "未设置PIN" }

    val removePin: String get() = when(lang) { RU -> "Удалить"; EN -> "Remove"; ZH -> "删除" }

    val setPin: String get() = when(lang) { RU -> "Установить PIN"; EN -> "Set PIN"; ZH -> "设置PIN" }

    val cancelAndRefund: String get() = when(lang) { RU -> "Отменить и вернуть деньги"; EN -> "Cancel and refund"; ZH -> "取消并退款" }

    val changePin: String get() = when(lang) { RU -> "Сменить PIN"; EN -> "Change PIN"; ZH -> "更改PIN" }

    val digits: String get() = when(lang) { RU -> "123  Цифры"; EN -> "123  Digits"; ZH -> "123  数字" }

    val special: String get() = when(lang) { RU -> "#\$%  Спецсимволы"; EN -> "#\$%  Special"; ZH -> "#\$%  特殊字符" }

    val length: String get() = when(lang) { RU -> "Длина"; EN -> "Length"; ZH -> "长度" }

    val pinCode: String get() = when(lang) { RU -> "PIN-код"; EN -> "PIN Code"; ZH -> "PIN码" }

    val torOverVpn: String get() = when(lang) { RU -> "Tor через VPN (рекомендуется)"; EN -> "Tor over VPN (recommended)"; ZH -> "通过VPN的Tor(推荐)" }

    val fromBalance: String get() = when(lang) { RU -> "С баланса"; EN -> "From Balance"; ZH -> "从余额" }

    val payByCard: String get() = when(lang) { RU -> "Картой"; EN -> "By Card"; ZH -> "银行卡" }

    val byCrypto: String get() = when(lang) { RU -> "Криптой (USDT)"; EN -> "Crypto (USDT)"; ZH -> "加密货币(USDT)" }

    val checkingPayment: String get() = when(lang) { RU -> "Проверяем оплату..."; EN -> "Checking payment..."; ZH -> "正在检查支付..." }

    val paymentError: String get() = when(lang) { RU -> "Ошибка создания платежа"; EN -> "Payment creation failed"; ZH -> "创建支付失败" }

    val paymentSuccess: String get() = when(lang) { RU -> "Оплата прошла успешно!"; EN -> "Payment successful!"; ZH -> "支付成功！" }

    val goToShop: String get() = when(lang) { RU -> "Перейти в магазин"; EN -> "Go to Shop"; ZH -> "前往商店" }

    val loadError: String get() = when(lang) { RU -> "Ошибка загрузки тарифов"; EN -> "Failed to load plans"; ZH -> "加载套餐失败" }

    val noKeysSubtitle: String get() = when(lang) { RU -> "Активируйте бесплатный тариф\nили купите подписку в магазине"; EN -> "Activate a free plan\nor purchase a subscription in the shop"; ZH -> "激活免费套餐\n或在商店购买订阅" }

    val searchCountry: String get() = when(lang) { RU -> "Поиск страны..."; EN -> "Search country..."; ZH -> "搜索国家..." }

    val searchApps: String get() = when(lang) { RU -> "Поиск приложений"; EN -> "Search apps"; ZH -> "搜索应用" }

    val installedApps: String get() = when(lang) { RU -> "Установленные"; EN -> "Installed"; ZH -> "已安装" }

    val systemApps: String get() = when(lang) { RU -> "Системные"; EN -> "System"; ZH -> "系统" }

    val vpnActive: String get() = when(lang) { RU -> "VPN активен. Рекомендуется: Tor через VPN"; EN -> "VPN is active. Recommended: Tor through VPN"; ZH -> "VPN已激活。推荐：通过VPN的Tor" }

    val vpnRequired: String get() = when(lang) { RU -> "Включите VPN для работы Tor в России"; EN -> "VPN required! Enable VPN first for Tor to work"; ZH -> "需要VPN！请先启用VPN" }

    val connecting: String get() = when(lang) { RU -> "Подключение..."; EN -> "Connecting..."; ZH -> "连接中..." }

    val connectionFailed: String get() = when(lang) { RU -> "Ошибка подключения"; EN -> "Connection failed"; ZH -> "连接失败" }

    val torConnecting: String get() = when(lang) { RU -> "Подключение к Tor..."; EN -> "Connecting to Tor..."; ZH -> "正在连接Tor..." }

    val protected: String get() = when(lang) { RU -> "Защищено"; EN -> "Protected"; ZH -> "已保护" }

    val ipCheck: String get() = when(lang) { RU -> "Проверка IP"; EN -> "IP Check"; ZH -> "IP检查" }

    val ipCountry: String get() = when(lang) { RU -> "Страна"; EN -> "Country"; ZH -> "国家" }

    val ipCity: String get() = when(lang) { RU -> "Город"; EN -> "City"; ZH -> "城市" }

    val pasteBridges: String get() = when(lang) { RU -> "Вставьте мосты с bridges.torproject.org:"; EN -> "Paste bridges from bridges.torproject.org:"; ZH -> "从bridges.torproject.org粘贴网桥:" }

    val torDialogTitle: String get() = when(lang) { RU -> "Подключение Tor"; EN -> "Tor Connection"; ZH -> "Tor连接" }

    val torWait: String get() = when(lang) { RU -> "Это может занять до 60 секунд"; EN -> "This may take up to 60 seconds"; ZH -> "最多需要60秒" }

    val torError: String get() = when(lang) { RU -> "Ошибка Tor"; EN -> "Tor Error"; ZH -> "Tor错误" }

    val torConnected: String get() = when(lang) { RU -> "Tor подключён"; EN -> "Tor Connected"; ZH -> "Tor已连接" }

    val lockWillDisable: String get() = when(lang) { RU -> "Блокировка приложения будет отключена"; EN -> "App lock will be disabled"; ZH -> "应用锁将被关闭" }

    val newPin: String get() = when(lang) { RU -> "Новый PIN (4 цифры)"; EN -> "New PIN (4 digits)"; ZH -> "新PIN(4位数字)" }

    val repeatPin: String get() = when(lang) { RU -> "Повторите PIN"; EN -> "Repeat PIN"; ZH -> "重复PIN" }

    val usePin: String get() = when(lang) { RU -> "Использовать PIN"; EN -> "Use PIN"; ZH -> "使用PIN" }

    val pinsDontMatch: String get() = when(lang) { RU -> "PIN не совпадают"; EN -> "PINs don't match"; ZH -> "PIN不匹配" }

    val removePinQ: String get() = when(lang) { RU -> "Удалить PIN?"; EN -> "Remove PIN?"; ZH -> "删除PIN?" }

    val pleaseWait: String get() = when(lang) { RU -> "Пожалуйста, подождите"; EN -> "Please wait"; ZH -> "请稍候" }

    val upload: String get() = when(lang) { RU -> "Выгрузка"; EN -> "Upload"; ZH -> "上传" }

    val smsTimeout: String get() = when(lang) { RU -> "Таймаут — SMS не пришло"; EN -> "Timeout — no SMS received"; ZH -> "超时 - 未收到短信" }

    val authTabRegister: String get() = when(lang) { RU -> "Регистрация"; EN -> "Register"; ZH -> "注册" }

    val biometric: String get() = when(lang) { RU -> "Биометрия"; EN -> "Biometrics"; ZH -> "生物识别" }

    val biometricSub: String get() = when(lang) { RU -> "Отпечаток / Face ID"; EN -> "Fingerprint / Face ID"; ZH -> "指纹 / 面容ID" }

    val biometricAtLaunch: String get() = when(lang) { RU -> "Биометрия при входе"; EN -> "Biometrics at launch"; ZH -> "启动时生物识别" }

    val biometricAtLaunchSub: String get() = when(lang) { RU -> "Запрашивать Face ID / отпечаток при открытии"; EN -> "Request Face ID / fingerprint on app start"; ZH -> "打开应用时请求面容ID / 指纹" }

    val retryBiometric: String get() = when(lang) { RU -> "Повторить Face ID"; EN -> "Retry Face ID"; ZH -> "重试面容ID" }

    val logoutConfirm: String get() = when(lang) { RU -> "Вы уверены?"; EN -> "Are you sure?"; ZH -> "你确定吗？" }

    val logoutAndRelogin: String get() = when(lang) { RU -> "Выйти из аккаунта"; EN -> "Sign out"; ZH -> "退出账户" }

    val historyTitle: String get() = when(lang) { RU -> "История"; EN -> "History"; ZH -> "历史" }

    val activeStatus: String get() = when(lang) { RU -> "Активен"; EN -> "Active"; ZH -> "有效" }

    val excellent: String get() = when(lang) { RU -> "Отличный"; EN -> "Excellent"; ZH -> "优秀" }

    val selectCountry: String get() = when(lang) { RU -> "Выберите страну"; EN -> "Select country"; ZH -> "选择国家" }

    val tariff: String get() = when(lang) { RU -> "Тариф"; EN -> "Plan"; ZH -> "套餐" }

    val numberLabel: String get() = when(lang) { RU -> "Номер:"; EN -> "Number:"; ZH -> "号码:" }

    val tapToChange: String get() = when(lang) { RU -> "Нажмите для смены сервера"; EN -> "Tap to change server"; ZH -> "点击切换服务器" }

    val serverLabel: String get() = when(lang) { RU -> "Сервер:"; EN -> "Server:"; ZH -> "服务器:" }

    val serviceLabel: String get() = when(lang) { RU -> "Сервис:"; EN -> "Service:"; ZH -> "服务:" }

    val error: String get() = when(lang) { RU -> "Ошибка"; EN -> "Error"; ZH -> "错误" }

    val speedTest: String get() = when(lang) { RU -> "Тест скорости"; EN -> "Speed Test"; ZH -> "速度测试" }

    val testing: String get() = when(lang) { RU -> "Тестирование..."; EN -> "Testing..."; ZH -> "测试中..." }

    val startTest: String get() = when(lang) { RU -> "Начать тест"; EN -> "Start Test"; ZH -> "开始测试" }

    val confirmIdentity: String get() = when(lang) { RU -> "Подтвердите личность"; EN -> "Confirm identity"; ZH -> "确认身份" }

    val confirm: String get() = when(lang) { RU -> "Подтвердить"; EN -> "Confirm"; ZH -> "确认" }

    val newIdentity: String get() = when(lang) { RU -> "Новая личность"; EN -> "New Identity"; ZH -> "新身份" }

    val close: String get() = when(lang) { RU -> "Закрыть"; EN -> "Close"; ZH -> "关闭" }

    val newTab: String get() = when(lang) { RU -> "Новая вкладка"; EN -> "New Tab"; ZH -> "新标签" }

    val searchOrUrl: String get() = when(lang) { RU -> "Поиск или адрес"; EN -> "Search or enter URL"; ZH -> "搜索或输入网址" }

    val status: String get() = when(lang) { RU -> "Статус"; EN -> "Status"; ZH -> "状态" }

    val searchOnion: String get() = when(lang) { RU -> "Поиск или .onion адрес"; EN -> "Search or .onion address"; ZH -> "搜索或.onion地址" }

    val javaScript: String get() = when(lang) { RU -> "JavaScript"; EN -> "JavaScript"; ZH -> "JavaScript" }

    val vpnDisconnected: String get() = when(lang) { RU -> "VPN отключён"; EN -> "VPN disconnected"; ZH -> "VPN已断开" }

    val splitTunneling: String get() = when(lang) { RU -> "Раздельное туннелирование"; EN -> "Split Tunneling"; ZH -> "分流隧道" }

    val appsExcluded: String get() = when(lang) { RU -> "приложений исключено"; EN -> "apps excluded"; ZH -> "个应用已排除" }

    val excludedInfo: String get() = when(lang) { RU -> "Исключённые приложения будут работать напрямую"; EN -> "Excluded apps will bypass VPN"; ZH -> "排除的应用将绕过VPN" }

    val profile: String get() = when(lang) { RU -> "Профиль"; EN -> "Profile"; ZH -> "个人资料" }

    val logoutQ: String get() = when(lang) { RU -> "Выйти?"; EN -> "Logout?"; ZH -> "退出？" }

    val enterPin: String get() = when(lang) { RU -> "Введите PIN-код"; EN -> "Enter PIN"; ZH -> "输入PIN码" }

    val wrongPin: String get() = when(lang) { RU -> "Неверный PIN"; EN -> "Wrong PIN"; ZH -> "PIN错误" }

    val language: String get() = when(lang) { RU -> "Язык"; EN -> "Language"; ZH -> "语言" }

    val tabs: String get() = when(lang) { RU -> "Вкладки"; EN -> "Tabs"; ZH -> "标签" }

    // === Auth ===
    val authUsernamePlaceholder: String get() = when(lang) { RU -> "Имя пользователя"; EN -> "Username"; ZH -> "用户名" }

    val authPasswordPlaceholder: String get() = when(lang) { RU -> "Пароль"; EN -> "Password"; ZH -> "密码" }

    val authPasswordConfirmPlaceholder: String get() = when(lang) { RU -> "Подтвердите пароль"; EN -> "Confirm password"; ZH -> "确认密码" }

    val authTelegramPlaceholder: String get() = when(lang) { RU -> "Telegram (необязательно, для уведомлений)"; EN -> "Telegram (optional, for notifications)"; ZH -> "Telegram（可选，用于通知）" }

    val authPasswordMismatch: String get() = when(lang) { RU -> "Пароли не совпадают"; EN -> "Passwords do not match"; ZH -> "密码不匹配" }

    val authButton: String get() = when(lang) { RU -> "Войти через Telegram"; EN -> "Login with Telegram"; ZH -> "通过Telegram登录" }

    val authLoginBtn: String get() = when(lang) { RU -> "Войти"; EN -> "Sign In"; ZH -> "登录" }

    val authRegisterBtn: String get() = when(lang) { RU -> "Зарегистрироваться"; EN -> "Sign Up"; ZH -> "注册" }

    val authTabLogin: String get() = when(lang) { RU -> "Вход"; EN -> "Login"; ZH -> "登录" }

    val authSubtitle: String get() = when(lang) { RU -> "Безопасный VPN и eSIM"; EN -> "Secure VPN & eSIM"; ZH -> "安全VPN和eSIM" }

    val authOrDivider: String get() = when(lang) { RU -> "или"; EN -> "or"; ZH -> "或" }

    val authFooter: String get() = when(lang) { RU -> "Защита данных • Без логов • 4 страны"; EN -> "Data protection • No logs • 4 countries"; ZH -> "数据保护 • 无日志 • 4个国家" }

    // === Profile ===
    val noActiveKeys: String get() = when(lang) { RU -> "Нет активных ключей"; EN -> "No active keys"; ZH -> "没有有效密钥" }

    val expires: String get() = when(lang) { RU -> "Истекает"; EN -> "Expires"; ZH -> "到期" }

    val expiredStatus: String get() = when(lang) { RU -> "Истёк"; EN -> "Expired"; ZH -> "已过期" }

    val tariffs: String get() = when(lang) { RU -> "Тарифы"; EN -> "Plans"; ZH -> "套餐" }

    val smsTab: String get() = when(lang) { RU -> "SMS-номера"; EN -> "SMS Numbers"; ZH -> "短信号码" }

    val noNumbers: String get() = when(lang) { RU -> "Нет номеров"; EN -> "No numbers"; ZH -> "无号码" }

    // === Payment ===
    val paymentMethod: String get() = when(lang) { RU -> "Способ оплаты"; EN -> "Payment Method"; ZH -> "支付方式" }

    val payByStars: String get() = when(lang) { RU -> "Звёздами"; EN -> "By Stars"; ZH -> "星星" }

    val emailRequired: String get() = when(lang) { RU -> "Укажите email"; EN -> "Enter email"; ZH -> "输入邮箱" }

    val emailRequiredDesc: String get() = when(lang) { RU -> "Для оплаты картой нужен email (для электронного чека по 54-ФЗ)"; EN -> "Email is required for card payment (for electronic receipt)"; ZH -> "银行卡支付需要电子邮件（用于电子收据）" }

    val priceLabel: String get() = when(lang) { RU -> "Цена:"; EN -> "Price:"; ZH -> "价格:" }

    val payment: String get() = when(lang) { RU -> "Оплата"; EN -> "Payment"; ZH -> "支付" }

    val paymentProcessing: String get() = when(lang) { RU -> "Оплата обрабатывается. Ключи появятся в течение минуты."; EN -> "Payment is processing. Keys will appear within a minute."; ZH -> "支付处理中，密钥将在一分钟内出现。" }

    val payByBalance: String get() = when(lang) { RU -> "С баланса"; EN -> "From Balance"; ZH -> "从余额" }

    val paidFromBalance: String get() = when(lang) { RU -> "Оплачено с баланса!"; EN -> "Paid from balance!"; ZH -> "已从余额支付！" }

    val cancelOrder: String get() = when(lang) { RU -> "Отменить заказ"; EN -> "Cancel Order"; ZH -> "取消订单" }

    // === Other ===
    val noActiveProxy: String get() = when(lang) { RU -> "Нет активных прокси"; EN -> "No active proxies"; ZH -> "没有有效代理" }

    val waitingSms: String get() = when(lang) { RU -> "Ожидание SMS..."; EN -> "Waiting for SMS..."; ZH -> "等待短信..." }

    val waitingSmsMsg: String get() = when(lang) { RU -> "Ожидаем SMS..."; EN -> "Waiting for SMS..."; ZH -> "等待短信..." }

    val smsCodeLabel: String get() = when(lang) { RU -> "SMS-код:"; EN -> "SMS code:"; ZH -> "短信验证码:" }

    val referralShareText: String get() = when(lang) { RU -> "Попробуй CyberCompass VPN!"; EN -> "Try CyberCompass VPN!"; ZH -> "试试CyberCompass VPN!" }

    val referralProgram: String get() = when(lang) { RU -> "Реферальная программа"; EN -> "Referral Program"; ZH -> "推荐计划" }

    val referralDesc: String get() = when(lang) { RU -> "Получайте бонусы за каждого друга"; EN -> "Earn bonuses for every friend"; ZH -> "每推荐一位朋友获得奖励" }

    val referrals: String get() = when(lang) { RU -> "Рефералы"; EN -> "Referrals"; ZH -> "推荐" }

    val tlsFragment: String get() = when(lang) { RU -> "TLS фрагментация"; EN -> "TLS Fragment"; ZH -> "TLS分片" }

    val connectDirect: String get() = when(lang) { RU -> "Прямое подключение"; EN -> "Direct (without bridge)"; ZH -> "直接连接" }

    val connectWithBridges: String get() = when(lang) { RU -> "Подключить с мостами"; EN -> "Connect with bridges"; ZH -> "使用网桥连接" }

    val connectBridge: String get() = when(lang) { RU -> "Подключить через мост"; EN -> "Connect with bridge"; ZH -> "通过网桥连接" }

    val buy: String get() = when(lang) { RU -> "Купить"; EN -> "Buy"; ZH -> "购买" }

    val buyNumber: String get() = when(lang) { RU -> "Купить номер"; EN -> "Buy Number"; ZH -> "购买号码" }

    val buyNumberBtn: String get() = when(lang) { RU -> "Купить номер"; EN -> "Buy number"; ZH -> "购买号码" }

    val addBookmark: String get() = when(lang) { RU -> "Добавить закладку"; EN -> "Add Bookmark"; ZH -> "添加书签" }

    val noBookmarks: String get() = when(lang) { RU -> "Нет закладок"; EN -> "No bookmarks yet"; ZH -> "暂无书签" }

    val active: String get() = when(lang) { RU -> "active"; EN -> "active"; ZH -> "活跃" }

    val adBlock: String get() = when(lang) { RU -> "Блокировка рекламы"; EN -> "Ad Block"; ZH -> "广告拦截" }

    val autoConnect: String get() = when(lang) { RU -> "Автоподключение"; EN -> "Auto-connect"; ZH -> "自动连接" }

    val availableNumbers: String get() = when(lang) { RU -> "Доступно номеров:"; EN -> "Numbers available:"; ZH -> "可用号码:" }

    val balance: String get() = when(lang) { RU -> "Баланс"; EN -> "Balance"; ZH -> "余额" }

    val biometricGate: String get() = when(lang) { RU -> "Вход в CyberCompass"; EN -> "Sign in to CyberCompass"; ZH -> "登录 CyberCompass" }

    val biometricGateSub: String get() = when(lang) { RU -> "Подтвердите биометрию для входа"; EN -> "Confirm biometrics to continue"; ZH -> "请验证生物识别以继续" }

    val bookmarks: String get() = when(lang) { RU -> "Закладки"; EN -> "Bookmarks"; ZH -> "书签" }

    val byCard: String get() = when(lang) { RU -> "Картой"; EN -> "By Card"; ZH -> "银行卡" }

    val byStars: String get() = when(lang) { RU -> "Звёздами"; EN -> "By Stars"; ZH -> "星星" }

    val characters: String get() = when(lang) { RU -> "Символы"; EN -> "Characters"; ZH -> "字符集" }

    val clearHistoryTitle: String get() = when(lang) { RU -> "Очистить историю"; EN -> "Clear History"; ZH -> "清除历史" }

    val continuePayment: String get() = when(lang) { RU -> "Продолжить оплату"; EN -> "Continue payment"; ZH -> "继续支付" }

    val countryLabel: String get() = when(lang) { RU -> "Страна:"; EN -> "Country:"; ZH -> "国家:" }

    val darkTheme: String get() = when(lang) { RU -> "Тёмная тема"; EN -> "Dark Theme"; ZH -> "深色主题" }

    val download: String get() = when(lang) { RU -> "Загрузка"; EN -> "Download"; ZH -> "下载" }

    val enable: String get() = when(lang) { RU -> "Включить"; EN -> "Connect"; ZH -> "连接" }

    val enabling: String get() = when(lang) { RU -> "Вкл..."; EN -> "On..."; ZH -> "连接中" }

    val esim: String get() = when(lang) { RU -> "eSIM"; EN -> "eSIM"; ZH -> "eSIM" }

    val esimSubtitle: String get() = when(lang) { RU -> "SIM-карты для путешествий"; EN -> "Travel SIM cards"; ZH -> "旅行SIM卡" }

    val esimTitle: String get() = when(lang) { RU -> "eSIM"; EN -> "eSIM"; ZH -> "eSIM" }

    val gb: String get() = when(lang) { RU -> "ГБ"; EN -> "GB"; ZH -> "GB" }

    val great: String get() = when(lang) { RU -> "Отлично"; EN -> "Great"; ZH -> "很好" }

    val ipProvider: String get() = when(lang) { RU -> "Провайдер"; EN -> "Provider"; ZH -> "运营商" }

    val ipTimezone: String get() = when(lang) { RU -> "Часовой пояс"; EN -> "Timezone"; ZH -> "时区" }

    val killSwitchAlert: String get() = when(lang) { RU -> "Соединение прервано. Трафик не защищён!"; EN -> "Connection lost. Traffic is unprotected!"; ZH -> "连接中断，流量未受保护！" }

    val lightTheme: String get() = when(lang) { RU -> "Светлая тема"; EN -> "Light Theme"; ZH -> "浅色主题" }

    val linkTelegramBtn: String get() = when(lang) { RU -> "Открыть бота и привязать"; EN -> "Open bot and link"; ZH -> "打开机器人并关联" }

    val linkTelegramDesc: String get() = when(lang) { RU -> "Привяжите Telegram для уведомлений и бонусов"; EN -> "Link Telegram for notifications and bonuses"; ZH -> "关联 Telegram 以获取通知和奖金" }

    val linkTelegramTitle: String get() = when(lang) { RU -> "Привязать Telegram"; EN -> "Link Telegram"; ZH -> "关联 Telegram" }

    val linkTokenError: String get() = when(lang) { RU -> "Не удалось получить ссылку"; EN -> "Failed to get link"; ZH -> "获取链接失败" }

    val login: String get() = when(lang) { RU -> "Логин:"; EN -> "Login:"; ZH -> "用户名:" }

    val logout: String get() = when(lang) { RU -> "Выйти"; EN -> "Logout"; ZH -> "退出" }

    val lowercase: String get() = when(lang) { RU -> "abc  Строчные"; EN -> "abc  Lowercase"; ZH -> "abc  小写字母" }

    val medium: String get() = when(lang) { RU -> "Средний"; EN -> "Medium"; ZH -> "中等" }

    val navBrowser: String get() = when(lang) { RU -> "Браузер"; EN -> "Browser"; ZH -> "浏览器" }

    val navEsim: String get() = when(lang) { RU -> "eSIM"; EN -> "eSIM"; ZH -> "eSIM" }

    val navProfile: String get() = when(lang) { RU -> "Профиль"; EN -> "Profile"; ZH -> "个人" }

    val navServices: String get() = when(lang) { RU -> "Сервисы"; EN -> "Services"; ZH -> "服务" }

    val navTariffs: String get() = when(lang) { RU -> "Тарифы"; EN -> "Plans"; ZH -> "套餐" }

    val navVpn: String get() = when(lang) { RU -> "VPN"; EN -> "VPN"; ZH -> "VPN" }

    val newNumber: String get() = when(lang) { RU -> "Новый номер"; EN -> "New number"; ZH -> "新号码" }

    val noActivePlan: String get() = when(lang) { RU -> "Нет активного тарифа. Перейдите в раздел Тарифы для покупки."; EN -> "No active plan. Go to Plans to purchase."; ZH -> "没有有效套餐。请前往套餐页购买。" }

    val noEsim: String get() = when(lang) { RU -> "Нет купленных eSIM"; EN -> "No purchased eSIM"; ZH -> "没有购买的eSIM" }

    val noHistory: String get() = when(lang) { RU -> "Нет истории"; EN -> "No history"; ZH -> "暂无历史" }

    val noKeyError: String get() = when(lang) { RU -> "Нет активного ключа. Купите тариф."; EN -> "No active key. Purchase a plan."; ZH -> "没有有效密钥，请购买套餐。" }

    val noKeysTitle: String get() = when(lang) { RU -> "Нет активных ключей"; EN -> "No active keys"; ZH -> "没有有效密钥" }

    val notConnected: String get() = when(lang) { RU -> "Не подключено"; EN -> "Not connected"; ZH -> "未连接" }

    val password: String get() = when(lang) { RU -> "Пароль:"; EN -> "Password:"; ZH -> "密码:" }

    val passwordGenerator: String get() = when(lang) { RU -> "Генератор паролей"; EN -> "Password Generator"; ZH -> "密码生成器" }

    val pinMustBe4: String get() = when(lang) { RU -> "PIN должен быть 4 цифры"; EN -> "PIN must be 4 digits"; ZH -> "PIN必须是4位数字" }

    val pinSet: String get() = when(lang) { RU -> "PIN установлен"; EN -> "PIN is set"; ZH -> "已设置PIN" }

    val ping: String get() = when(lang) { RU -> "Пинг"; EN -> "Ping"; ZH -> "延迟" }

    val proxy: String get() = when(lang) { RU -> "Прокси"; EN -> "Proxy"; ZH -> "代理" }

    val proxyCreated: String get() = when(lang) { RU -> "Прокси создан!"; EN -> "Proxy created!"; ZH -> "代理已创建！" }

    val proxyTab: String get() = when(lang) { RU -> "Прокси"; EN -> "Proxy"; ZH -> "代理" }

    val save: String get() = when(lang) { RU -> "Сохранить"; EN -> "Save"; ZH -> "保存" }

    val selectServer: String get() = when(lang) { RU -> "Выберите сервер"; EN -> "Select server"; ZH -> "选择服务器" }

    val selectService: String get() = when(lang) { RU -> "Выберите сервис"; EN -> "Select service"; ZH -> "选择服务" }

    val server: String get() = when(lang) { RU -> "Сервер"; EN -> "Server"; ZH -> "服务器" }

    val services: String get() = when(lang) { RU -> "Сервисы"; EN -> "Services"; ZH -> "服务" }

    val strong: String get() = when(lang) { RU -> "Сильный"; EN -> "Strong"; ZH -> "强" }

    val telegramLinked: String get() = when(lang) { RU -> "Telegram привязан"; EN -> "Telegram linked"; ZH -> "Telegram 已关联" }

    val trafficUsed: String get() = when(lang) { RU -> "Трафик"; EN -> "Traffic"; ZH -> "流量" }

    val uppercase: String get() = when(lang) { RU -> "ABC  Заглавные"; EN -> "ABC  Uppercase"; ZH -> "ABC  大写字母" }

    val user: String get() = when(lang) { RU -> "Пользователь"; EN -> "User"; ZH -> "用户" }

    val weak: String get() = when(lang) { RU -> "Слабый"; EN -> "Weak"; ZH -> "弱" }

}
