package online.garvira.vpn.presentation.common

import androidx.navigation.NavBackStackEntry
import kotlin.Function4
import online.garvira.vpn.browser.BrowserScreen
import online.garvira.vpn.presentation.esim.EsimScreen
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope

/**
 * Each lambda is built once with a fixed key and shared by every composition. The screens get null
 * with defaults 1.
 */
object `ComposableSingletons$NavigationKt` {

    internal val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = y0.a_2(1434998535, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
        BrowserScreen(null, composer, 0, 1)
    }, false)

    internal val lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = y0.a_2(1803710346, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
        EsimScreen(null, composer, 0, 1)
    }, false)
}
