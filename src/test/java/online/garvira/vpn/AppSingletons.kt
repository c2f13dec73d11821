/*
 * Exposes six singletons of VpnApplication's Hilt component as typed read-only properties for
 * tests in other packages. Every property reads the component afresh from the application context
 * and asks the matching provider on each access, so nothing is cached here. The instance a test
 * gets is whatever the provider hands back at the time of the call.
 */
package online.garvira.vpn

import androidx.test.core.app.ApplicationProvider
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.FavoriteServerManager
import online.garvira.vpn.data.repository.AuthRepository
import online.garvira.vpn.domain.usecase.GetKeysUseCase
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase

/**
 * Singletons of VpnApplication's Hilt graph for tests outside this package, where the hand-written
 * component (SingletonCImpl and its providers) is package-private.
 */
object AppSingletons {
    /**
     * A getter, not a stored value: the component is read from the current application on each
     * access, and the cast throws if it is of another type.
     */
    private val graph
        get() = ApplicationProvider.getApplicationContext<VpnApplication>().generatedComponent()
            as DaggerVpnApplication_HiltComponents_SingletonC.SingletonCImpl

    /**
     * Each property below calls its provider's get() on every read.
     */
    val authRepository: AuthRepository get() = graph.authRepositoryProvider.get()
    val purchaseTariffUseCase: PurchaseTariffUseCase get() = graph.providePurchaseTariffUseCaseProvider.get()
    val getKeysUseCase: GetKeysUseCase get() = graph.provideGetKeysUseCaseProvider.get()
    val favoriteServerManager: FavoriteServerManager get() = graph.favoriteServerManagerProvider.get()
    val autoConnectManager: AutoConnectManager get() = graph.autoConnectManagerProvider.get()
    val appLockManager: AppLockManager get() = graph.appLockManagerProvider.get()
}
