/*
 * Drives the data layer through VpnApplication's own Hilt singleton component under Robolectric,
 * against a BackendStub that setUp starts and points the app at. Each test takes repositories,
 * DAOs, use cases or a view model from the component's providers and acts through them. It then
 * checks both the domain values returned and the stub's state (users, issued tokens, keys, plans),
 * which records what actually reached the server. The keystore replacement is installed before the
 * stub or the graph is touched.
 */
package online.garvira.vpn

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import online.garvira.vpn.backend.BackendStub
import online.garvira.vpn.browser.HistoryEntity
import online.garvira.vpn.data.repository.AuthResult
import online.garvira.vpn.keystore.AndroidKeyStoreStandIn
import online.garvira.vpn.presentation.esim.EsimViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import online.garvira.vpn.backend.VpnKey as StubKey

/** The data layer as VpnApplication's Hilt graph wires it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private lateinit var stub: BackendStub
    /**
     * The cast to SingletonCImpl exposes the per-binding providers used below; it throws if the
     * application's component is of another type.
     */
    private lateinit var graph: DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Each test gets a fresh stub; the chained calls hand back the stub itself, so its state
        // can be read and changed directly.
        stub = BackendStub().start().useAsBackend()
        val app = ApplicationProvider.getApplicationContext<VpnApplication>()
        graph = app.generatedComponent() as DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Passes the same password as both password and confirmation and returns the AuthResult
     * unchecked, so callers assert on it only where it matters.
     */
    private suspend fun signUp(name: String) =
        graph.authRepositoryProvider.get().registerWithPassword(name, "secret1", "secret1", "")

    @Test
    fun signUpAndSignInStoreTheTokensAndLogoutClearsThem() = runBlocking {
        val auth = graph.authRepositoryProvider.get()
        val tokens = graph.tokenStorageProvider.get()
        assertTrue(signUp("alice") is AuthResult.Success)
        // The locally stored access token must map to alice in the stub, which shows that
        // registration saved the tokens.
        assertEquals("alice", stub.state.userForAccessToken(tokens.getAccessToken()!!)!!.username)

        auth.logout()
        assertFalse(auth.isLoggedIn())
        // A wrong password comes back as AuthResult.Error carrying the app's own message text, not
        // a thrown exception.
        assertEquals("Неверный логин или пароль", (auth.loginWithPassword("alice", "wrong") as AuthResult.Error).message)

        val user = (auth.loginWithPassword("alice", "secret1") as AuthResult.Success).user
        assertEquals("alice", user.username)
        assertTrue(auth.isLoggedIn())
        // After a fresh login the stored refresh token must be one the stub issued.
        assertTrue(tokens.getRefreshToken()!! in stub.state.refreshTokens)
    }

    @Test
    fun requestCarriesTheTokenAndA401IsRefreshedOnceAndRetried() = runBlocking {
        signUp("bob")
        val api = graph.provideApiProvider.get()
        val tokens = graph.tokenStorageProvider.get()
        val old = tokens.getAccessToken()!!
        assertEquals("bob", api.getMe().body()!!.username)

        // Dropping the access token on the stub side makes the next getMe answer 401; the client
        // refreshes and retries, so the call still returns bob.
        stub.state.accessTokens.remove(old)
        assertEquals("bob", api.getMe().body()!!.username)
        val renewed = tokens.getAccessToken()!!
        assertNotEquals(old, renewed)
        // After the retry the stub knows only the renewed access token.
        assertEquals(setOf(renewed), stub.state.accessTokens.keys)

        stub.state.accessTokens.clear()
        stub.state.refreshTokens.clear()
        // With both token sets emptied the refresh fails as well, and the 401 reaches the caller.
        assertEquals(401, api.getMe().code())
    }

    @Test
    fun keysAreFetchedKeptInRoomAndObservedWithoutTheExpiredOnes() = runBlocking {
        signUp("carol")
        val now = LocalDateTime.now().withNano(0)
        // Key 7 expires in 30 days; key 8, with an empty server tag, expired a day ago.
        stub.state.users["carol"]!!.keys += listOf(
            StubKey(7, "DE", "Германия", "vless://a@de:443", now.plusDays(30), "month"),
            StubKey(8, "", "Нидерланды", "vless://b@nl:443", now.minusDays(1), "week"),
        )
        val getKeys = graph.provideGetKeysUseCaseProvider.get()

        // Only id 7 comes back from refresh, so the expired key 8 is filtered out.
        assertEquals(listOf(7), getKeys.refresh().getOrThrow().map { it.id })
        val stored = getKeys.observe().first()
        assertEquals(listOf("vless://a@de:443"), stored.map { it.accessUrl })
        // DE is the tag of the only stored key, so getBestKey has just that one to pick.
        assertEquals("DE", graph.provideConnectVpnUseCaseProvider.get().getBestKey()!!.serverTag)

        // a key whose expiry is the given time has expired
        val dao = graph.provideVpnKeyDaoProvider.get()
        dao.deleteExpired(stored.single().expireDate)
        assertEquals(emptyList<Any>(), dao.getAllKeys().first())
    }

    @Test
    fun tariffsPromoAndServersComeBackAsDomainModels() = runBlocking {
        val repo = graph.vpnRepositoryProvider.get()
        // Tariffs, server status and promo status are read before anyone signs in; checkPromo is
        // null without a user.
        val month = repo.getTariffs().getOrThrow().single { it.code == "month" }
        assertEquals(249, month.priceRub)
        assertEquals(30, month.days)
        assertEquals(listOf("DE", "NL", "US", "SE"), repo.getServersStatus().getOrThrow().map { it.tag })
        assertEquals(20, repo.getPromoStatus()!!.discount)
        assertNull(repo.checkPromo())

        signUp("dave")
        // Signed in, checkPromo returns a per-tariff price: 199 for month against its base price
        // of 249.
        assertEquals(199, repo.checkPromo()!!.tariffs["month"]!!.price)
    }

    @Test
    fun browserHistoryIsKeptNewestFirstAndSearchable() = runBlocking {
        val dao = graph.provideBrowserDaoProvider.get()
        // visitedAt 1 and 2 fix the order: the later visit must be listed first.
        dao.insertHistory(HistoryEntity(title = "Old", url = "https://a.test", visitedAt = 1))
        dao.insertHistory(HistoryEntity(title = "New", url = "https://b.test", visitedAt = 2))
        assertEquals(listOf("New", "Old"), dao.getHistory().first().map { it.title })
        assertEquals(listOf("Old"), dao.searchHistory("a.te").map { it.title })
    }

    @Test
    fun aViewModelIsCreatedFromTheApplicationsHiltGraph() {
        // HiltTestHost gives ViewModelProvider Hilt's factory, so EsimViewModel is built from the
        // application's graph.
        val activity = Robolectric.buildActivity(HiltTestHost::class.java).setup().get()
        val vm = ViewModelProvider(activity)[EsimViewModel::class.java]

        // The plans load asynchronously: the loop idles the main looper and sleeps for up to 5
        // seconds, and on timeout the assertion below fails with an empty list.
        val deadline = System.currentTimeMillis() + 5000
        while (vm.state.value.plans.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(stub.state.esimPlans.map { it.id }, vm.state.value.plans.map { it.id })
    }
}
