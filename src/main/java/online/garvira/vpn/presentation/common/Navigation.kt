package online.garvira.vpn.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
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
import online.garvira.vpn.presentation.browser.BrowserScreen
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
 * The order here is the left-to-right order of the bottom bar tabs, and this list decides which
 * routes show the bar.
 */
val bottomNavItems = listOf(Screen.Home, Screen.Shop, Screen.Browser, Screen.Services, Screen.Profile)

@Composable
fun CyberCompassNavHost(startDestination: String) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // The bar is visible only on the five tab routes. Every other route (servers, payment, tools,
    // settings, auth) hides it, so those screens draw without it.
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
                                        // These labels come from the localized strings in S, so
                                        // they follow the chosen language. Any screen not listed
                                        // falls back to its fixed label.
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
                                navController.navigate(screen.route) {
                                    // Popping to the start destination with saveState keeps at
                                    // most one stack per tab under the root, so repeated tab
                                    // switching never grows the back stack.
                                    popUpTo(navController.graph.startDestinationId) {
                                        saveState = true
                                    }
                                    // A tap on the tab already on top reuses that entry instead of
                                    // pushing a duplicate.
                                    launchSingleTop = true
                                    // This brings back the stack saved when the user last left
                                    // this tab, so a tab reopens where it was.
                                    restoreState = true
                                }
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
            builder = {
                composable(Screen.Auth.route) {
                    AuthScreen({
                        // Auth is removed from the stack after sign-in, so Back from Home cannot
                        // return to the login screen.
                        navController.navigate(Screen.Home.route) {
                            popUpTo(Screen.Auth.route) {
                                inclusive = true
                            }
                        }
                    })
                }
                composable(Screen.Home.route) {
                    HomeScreen(
                        { navController.navigate("servers") },
                        {
                            // These options match the bottom bar click, so this button behaves
                            // like tapping the Shop tab and keeps its saved state.
                            navController.navigate(Screen.Shop.route) {
                                popUpTo(navController.graph.startDestinationId) {
                                    saveState = true
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    )
                }
                composable("servers") {
                    ServersScreen({ navController.popBackStack() })
                }
                composable(Screen.Shop.route) {
                    ShopScreen(navController)
                }
                composable(Screen.Browser.route) {
                    BrowserScreen()
                }
                composable(
                    "payment/{paymentUrl}/{tariffCode}",
                    arguments = listOf(
                        navArgument("paymentUrl") { type = NavType.StringType },
                        navArgument("tariffCode") { type = NavType.StringType }
                    )
                ) { backStackEntry ->
                    val paymentUrl = backStackEntry.arguments?.getString("paymentUrl") ?: ""
                    // A missing argument becomes an empty string rather than null before it
                    // reaches the payment screen.
                    val tariffCode = backStackEntry.arguments?.getString("tariffCode") ?: ""
                    PaymentWebViewScreen(navController, paymentUrl, tariffCode)
                }
                composable(Screen.Services.route) {
                    ServicesScreen(navController)
                }
                composable("esim") {
                    EsimScreen()
                }
                composable("language") {
                    // The manager is reached through MainActivity. Under any other host this route
                    // draws nothing.
                    val localeManager = (navController.context as? MainActivity)?.localeManager
                    if (localeManager != null) {
                        LanguageScreen(localeManager, { navController.popBackStack() })
                    }
                }
                composable("password_generator") {
                    PasswordGeneratorScreen({ navController.popBackStack() })
                }
                composable("ip_check") {
                    IpCheckScreen({ navController.popBackStack() })
                }
                composable("referral") {
                    ReferralScreen({ navController.popBackStack() })
                }
                composable("speed_test") {
                    SpeedTestScreen({ navController.popBackStack() })
                }
                composable("split_tunnel") {
                    val appLockManager = (navController.context as? MainActivity)?.appLockManager
                    if (appLockManager != null) {
                        SplitTunnelScreen(appLockManager, { navController.popBackStack() })
                    }
                }
                composable("security") { backStackEntry ->
                    val appLockManager = (navController.context as? MainActivity)?.appLockManager
                    if (appLockManager != null) {
                        SecuritySettingsScreen(appLockManager, { navController.popBackStack() })
                    }
                }
                composable(Screen.Profile.route) {
                    val activity = navController.context as? MainActivity
                    // The initial value of true keeps the first frame dark until the stored
                    // preference is emitted. Without an activity the screen also treats the theme
                    // as dark.
                    val isDarkState = activity?.themeManager?.isDarkMode()?.collectAsState(initial = true)
                    val isDark = isDarkState?.value ?: true
                    ProfileScreen(
                        {
                            navController.navigate(Screen.Auth.route) {
                                // Popping to id 0 inclusive clears the whole back stack on
                                // sign-out, so Back from Auth leaves the app instead of returning
                                // to a signed-in screen.
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        },
                        { navController.navigate("security") },
                        { navController.navigate("split_tunnel") },
                        { navController.navigate("password_generator") },
                        { navController.navigate("ip_check") },
                        { navController.navigate("speed_test") },
                        { navController.navigate("referral") },
                        {
                            // Toggle the stored theme preference
                            activity?.let {
                                // The preference is written off the main thread. It stores the
                                // inverse of the isDark value read at this composition, and the UI
                                // updates when the flow emits the new value.
                                CoroutineScope(Dispatchers.IO).launch {
                                    it.themeManager.setDarkMode(!isDark)
                                }
                            }
                        },
                        isDark,
                        { navController.navigate("language") }
                    )
                }
            }
        )
    }
}
