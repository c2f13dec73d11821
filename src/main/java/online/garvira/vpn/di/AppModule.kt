/*
 * Supplies the domain use cases to Hilt as app-wide singletons, each built directly from injected
 * repositories. ConnectVpnUseCase and GetKeysUseCase each wrap the VpnRepository, while
 * PurchaseTariffUseCase needs both the PaymentRepository and the VpnRepository.
 */
package online.garvira.vpn.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import online.garvira.vpn.data.repository.PaymentRepository
import online.garvira.vpn.data.repository.VpnRepository
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase
import online.garvira.vpn.domain.usecase.GetKeysUseCase
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideConnectVpnUseCase(repo: VpnRepository): ConnectVpnUseCase {
        return ConnectVpnUseCase(repo)
    }

    @Provides
    @Singleton
    fun provideGetKeysUseCase(repo: VpnRepository): GetKeysUseCase {
        return GetKeysUseCase(repo)
    }

    @Provides
    @Singleton
    fun providePurchaseTariffUseCase(
        paymentRepo: PaymentRepository,
        vpnRepo: VpnRepository
    ): PurchaseTariffUseCase {
        // Argument order must match the constructor: payment repository first, then VPN
        // repository.
        return PurchaseTariffUseCase(paymentRepo, vpnRepo)
    }
}
