package online.garvira.vpn.presentation.common

import androidx.navigation.NavBackStackEntry
import kotlin.Function4
import online.garvira.vpn.browser.BrowserScreen
import online.garvira.vpn.presentation.esim.EsimScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope

/**
 * Each lambda is built once with a fixed key and shared by every composition: the Browser and eSIM
 * routes' content.
 */
object ComposableSingletonsNavigationKt {

    // The screens with their default (Hilt) view models
    private val browserScreen: @Composable () -> Unit = { BrowserScreen() }
    private val esimScreen: @Composable () -> Unit = { EsimScreen() }

    internal val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = y0.a_2(1434998535, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
        (browserScreen as (Composer, Int) -> Unit)(composer, 0)
    }, false)

    internal val lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = y0.a_2(1803710346, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
        (esimScreen as (Composer, Int) -> Unit)(composer, 0)
    }, false)
}
