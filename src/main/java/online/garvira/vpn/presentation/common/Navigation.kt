/*
 * Sets up the app's Compose navigation: a Scaffold whose bottom bar appears only on the five tab
 * routes, around a NavHost whose graph buildGraph fills with one destination per screen. Screen
 * callbacks and navigate option blocks are NavHostThunk, NavHostRouteLambda and NavHostGraphLambda
 * objects, each built from an index and sometimes the controller, and cast to the function types
 * that Compose and Navigation take. The top-level functions at the end are the actions and option
 * blocks these objects reach. One NavHostController, remembered in CyberCompassNavHost, carries
 * all navigation, and buildGraph also reads its context for the activity's managers.
 */
package online.garvira.vpn.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.garvira.vpn.MainActivity
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.auth.AuthScreen
import online.garvira.vpn.browser.BrowserScreen
import online.garvira.vpn.presentation.esim.EsimScreen
import online.garvira.vpn.presentation.home.HomeScreen
import online.garvira.vpn.presentation.payment.PaymentWebViewScreen
import online.garvira.vpn.presentation.profile.ProfileScreen
import online.garvira.vpn.presentation.referral.ReferralScreen
import online.garvira.vpn.presentation.servers.ServersScreen
import online.garvira.vpn.presentation.services.ServicesScreen
import online.garvira.vpn.presentation.settings.LanguageScreen
import online.garvira.vpn.presentation.settings.SecuritySettingsScreen
import online.garvira.vpn.presentation.settings.SplitTunnelScreen
import online.garvira.vpn.presentation.shop.ShopScreen
import online.garvira.vpn.presentation.tools.IpCheckScreen
import online.garvira.vpn.presentation.tools.PasswordGeneratorScreen
import online.garvira.vpn.presentation.tools.SpeedTestScreen

/**
 * The order here is the order of the bar items, and a route counts as a tab, and so shows the bar,
 * only if its screen is in this list.
 */
val bottomNavItems = listOf(Screen.Home, Screen.Shop, Screen.Browser, Screen.Services, Screen.Profile)

@Composable
fun CyberCompassNavHost(startDestination: String) {
    val navController = rememberNavController()
    // currentBackStackEntryAsState recomposes this function on every navigation, so the bar's
    // visibility and selection follow the top entry; before the graph has its first entry the
    // route is null, which is not in the list, so the bar stays hidden.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // Auth, payment, servers, eSIM and the tool and settings screens are not in the list, so they
    // fill the screen with no bar.
    val showBottomBar = currentRoute in bottomNavItems.map { it.route }

    Scaffold(
        containerColor = backgroundDark,
        bottomBar = {
            if (showBottomBar) {
                NavigationBar(
                    containerColor = cardDark,
                    tonalElevation = 0.dp
                ) {
                    bottomNavItems.forEach { screen ->
                        val isSelected = currentRoute == screen.route
                        NavigationBarItem(
                            icon = {
                                Icon(
                                    imageVector = screen.icon,
                                    contentDescription = screen.label
                                )
                            },
                            label = {
                                Text(
                                    text = when (screen) {
                                        // Labels come from the S fields instead of screen.label,
                                        // which stays as the icon's contentDescription; the else
                                        // branch is never reached for the five screens in
                                        // bottomNavItems.
                                        Screen.Home -> S.navVpn
                                        Screen.Shop -> S.navTariffs
                                        Screen.Browser -> S.navBrowser
                                        Screen.Services -> S.navServices
                                        Screen.Profile -> S.navProfile
                                        else -> screen.label
                                    },
                                    style = MaterialTheme.typography.labelSmall
                                )
                            },
                            selected = isSelected,
                            onClick = {
                                navController.navigate(screen.route, options(NavHostGraphLambda(navController, 0)))
                            },
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = accentIndigo,
                                selectedTextColor = accentIndigo,
                                indicatorColor = cardDark,
                                unselectedIconColor = textPrimary.copy(alpha = 0.5f),
                                unselectedTextColor = textPrimary.copy(alpha = 0.5f)
                            )
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.padding(innerPadding),
            builder = NavHostGraphLambda(navController, 1) as NavGraphBuilder.() -> Unit
        )
    }
}

/** The graph of the NavHost, built through NavHostGraphLambda. */
fun buildGraph(navController: NavHostController, graph: NavGraphBuilder): Any = with(graph) {
            // Screens that only need to move elsewhere get NavHostThunk callbacks, each with its
            // own index, cast to () -> Unit; the cast is unchecked, so a mismatch shows only when
            // the callback runs.
            composable(Screen.Auth.route) {
                AuthScreen(NavHostThunk(navController, 0) as () -> Unit)
            }
            composable(Screen.Home.route) {
                HomeScreen(
                    NavHostThunk(navController, 15) as () -> Unit,
                    NavHostThunk(navController, 16) as () -> Unit
                )
            }
            // "servers" is a plain string route with no Screen entry, so it is not a tab;
            // openServers navigates here.
            composable("servers") {
                ServersScreen(NavHostThunk(navController, 17) as () -> Unit)
            }
            // Shop, payment and Services take the NavHostController itself instead of callbacks.
            composable(Screen.Shop.route) {
                ShopScreen(navController)
            }
            // Browser and eSIM use prebuilt content lambdas passed through content(), which takes
            // the four arguments a destination's content receives: the animated scope, the back
            // stack entry, the Composer and an Int.
            composable(Screen.Browser.route, content = content(ComposableSingletonsNavigationKt.lambda_1))
            composable(
                "payment/{paymentUrl}/{tariffCode}",
                arguments = listOf(
                    navArgument("paymentUrl") { type = NavType.StringType },
                    navArgument("tariffCode") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                val paymentUrl = backStackEntry.arguments?.getString("paymentUrl") ?: ""
                // Each argument matches a single path segment, so a payment URL holding "/" must
                // be encoded before it goes into the route; a missing value falls back to an empty
                // string instead of throwing.
                val tariffCode = backStackEntry.arguments?.getString("tariffCode") ?: ""
                PaymentWebViewScreen(navController, paymentUrl, tariffCode)
            }
            composable(Screen.Services.route) {
                ServicesScreen(navController)
            }
            composable("esim", content = content(ComposableSingletonsNavigationKt.lambda_2))
            composable("language") {
                // The language, split tunnel and security screens need managers held by
                // MainActivity; if the controller's context is not a MainActivity, the destination
                // composes nothing, leaving a blank entry that still sits on the back stack.
                val localeManager = (navController.context as? MainActivity)?.localeManager
                if (localeManager != null) {
                    LanguageScreen(localeManager, NavHostThunk(navController, 18) as () -> Unit)
                }
            }
            composable("password_generator") {
                PasswordGeneratorScreen(NavHostThunk(navController, 1) as () -> Unit)
            }
            composable("ip_check") {
                IpCheckScreen(NavHostThunk(navController, 2) as () -> Unit)
            }
            composable("referral") {
                ReferralScreen(NavHostThunk(navController, 3) as () -> Unit)
            }
            composable("speed_test") {
                SpeedTestScreen(NavHostThunk(navController, 4) as () -> Unit)
            }
            composable("split_tunnel") {
                val appLockManager = (navController.context as? MainActivity)?.appLockManager
                if (appLockManager != null) {
                    SplitTunnelScreen(appLockManager, NavHostThunk(navController, 5) as () -> Unit)
                }
            }
            composable("security") { backStackEntry ->
                val appLockManager = (navController.context as? MainActivity)?.appLockManager
                if (appLockManager != null) {
                    SecuritySettingsScreen(appLockManager, NavHostThunk(navController, 6) as () -> Unit)
                }
            }
            composable(Screen.Profile.route) {
                val activity = navController.context as? MainActivity
                // collectAsState starts at true, so the profile draws as dark until the flow's
                // first value arrives, and stays dark when no MainActivity is found.
                val isDarkState = activity?.themeManager?.isDarkMode()?.collectAsState(initial = true)
                val isDark = isDarkState?.value ?: true
                ProfileScreen(
                    NavHostThunk(navController, 7) as () -> Unit,
                    NavHostThunk(navController, 8) as () -> Unit,
                    NavHostThunk(navController, 9) as () -> Unit,
                    NavHostThunk(navController, 10) as () -> Unit,
                    NavHostThunk(navController, 11) as () -> Unit,
                    NavHostThunk(navController, 12) as () -> Unit,
                    NavHostThunk(navController, 13) as () -> Unit,
                    {
                        // Toggle the stored theme preference
                        activity?.let {
                            // The write runs on Dispatchers.IO, away from the main thread, and
                            // stores the opposite of isDark from this composition; the switch
                            // shows only once isDarkMode() emits the new value and this
                            // destination recomposes.
                            CoroutineScope(Dispatchers.IO).launch {
                                it.themeManager.setDarkMode(!isDark)
                            }
                        }
                    },
                    isDark,
                    NavHostThunk(navController, 14) as () -> Unit
                )
            }
        
}

// A cast through a type parameter: Kotlin's own cast to a function type would check the arity of
// the first FunctionN the singleton implements.
@Suppress("UNCHECKED_CAST")
private fun <T> content(lambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>): T =
    lambda as T

/**
 * Gives a Function1 the receiver type T.() -> Unit that navigate and popUpTo take; the cast is
 * unchecked, so a lambda meant for another receiver fails only when Navigation calls it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> options(lambda: Function1<*, *>) = lambda as T.() -> Unit

// The navigation actions and options that NavHostThunk, NavHostRouteLambda and NavHostGraphLambda
// dispatch to; each gives its Unit back as an object to the Java dispatchers.

fun navigateAfterSignIn(navController: NavHostController): Any =
    navController.navigate(Screen.Home.route, options(NavHostRouteLambda(1)))

/**
 * Pops the stack back to the Auth route with the pop options of NavHostRouteLambda(3), the same
 * ones signOutOptions uses; when those set inclusive, as inclusive() does, Auth itself leaves the
 * stack too, so Back from Home cannot return to sign-in.
 */
fun signInOptions(options: NavOptionsBuilder): Any =
    options.popUpTo(Screen.Auth.route, options(NavHostRouteLambda(3)))

fun navigateToSignIn(navController: NavHostController): Any =
    navController.navigate(Screen.Auth.route, options(NavHostRouteLambda(2)))

/**
 * Same pop options as signInOptions, but the target is given as a destination id instead of a
 * route.
 */
fun signOutOptions(options: NavOptionsBuilder): Any =
    options.popUpTo(0, options(NavHostRouteLambda(3)))

/**
 * run returns the value of its block, here Unit from the assignment, and that Unit is the Any
 * handed back.
 */
fun inclusive(options: PopUpToBuilder): Any = options.run { inclusive = true }

/**
 * Hands back popBackStack's Boolean, which is false when nothing could be popped.
 */
fun navigateBack(navController: NavHostController): Any = navController.popBackStack()

fun openServers(navController: NavHostController): Any = navController.navigate("servers")

/**
 * Opens the Shop tab with an option block from NavHostGraphLambda, the same class the bottom bar
 * items use with index 0.
 */
fun openShop(navController: NavHostController): Any =
    navController.navigate(Screen.Shop.route, options(NavHostGraphLambda(navController, 2)))

/**
 * Popping to the graph's start destination keeps at most one tab's entries above it, so switching
 * tabs does not pile up entries; launchSingleTop stops a second copy when the current tab is
 * tapped again, and restoreState brings back a tab's state saved when it was popped.
 */
fun tabOptions(navController: NavHostController, options: NavOptionsBuilder): Any = options.run {
    popUpTo(navController.graph.startDestinationId, options(NavHostRouteLambda(0)))
    launchSingleTop = true
    restoreState = true
}

/**
 * saveState keeps the state of the entries that popUpTo removes, so restoreState can bring them
 * back; without it each tab switch would rebuild the tab from scratch.
 */
fun keepTabState(options: PopUpToBuilder): Any = options.run { saveState = true }

/**
 * These routes must match strings registered in buildGraph; navigate throws
 * IllegalArgumentException for a route the graph does not contain.
 */
fun openSecurity(navController: NavHostController): Any = navController.navigate("security")
fun openSplitTunnel(navController: NavHostController): Any = navController.navigate("split_tunnel")
fun openPasswordGenerator(navController: NavHostController): Any = navController.navigate("password_generator")
fun openIpCheck(navController: NavHostController): Any = navController.navigate("ip_check")
fun openSpeedTest(navController: NavHostController): Any = navController.navigate("speed_test")
fun openReferral(navController: NavHostController): Any = navController.navigate("referral")
fun openLanguage(navController: NavHostController): Any = navController.navigate("language")
