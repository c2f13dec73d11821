/*
 * Supplies a PurchaseTariffUseCase that AppModule.INSTANCE builds from a PaymentRepository and a
 * VpnRepository. get() asks each stored provider for its repository, payment first and then VPN,
 * and passes both to the static providePurchaseTariffUseCase, which stops a null use case from
 * being returned. Both create overloads end in the constructor, and the javax one first adapts
 * both providers.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase;

public final class AppModule_ProvidePurchaseTariffUseCaseFactory implements dagger.internal.Provider<PurchaseTariffUseCase> {
    private final dagger.internal.Provider<PaymentRepository> paymentRepoProvider;
    private final dagger.internal.Provider<VpnRepository> vpnRepoProvider;

    /**
     * Both fields are raw providers, so the compiler cannot catch swapped arguments. The payment
     * provider must come first and the VPN provider second.
     */
    public AppModule_ProvidePurchaseTariffUseCaseFactory(dagger.internal.Provider<PaymentRepository> paymentRepoProvider, dagger.internal.Provider<VpnRepository> vpnRepoProvider) {
        this.paymentRepoProvider = paymentRepoProvider;
        this.vpnRepoProvider = vpnRepoProvider;
    }

    public static AppModule_ProvidePurchaseTariffUseCaseFactory create(Provider<PaymentRepository> paymentRepoProvider, Provider<VpnRepository> vpnRepoProvider) {
        return new AppModule_ProvidePurchaseTariffUseCaseFactory(Providers.asDaggerProvider(paymentRepoProvider), Providers.asDaggerProvider(vpnRepoProvider));
    }

    public static AppModule_ProvidePurchaseTariffUseCaseFactory create(dagger.internal.Provider<PaymentRepository> paymentRepoProvider, dagger.internal.Provider<VpnRepository> vpnRepoProvider) {
        return new AppModule_ProvidePurchaseTariffUseCaseFactory(paymentRepoProvider, vpnRepoProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returned
     * null, so neither this method nor get() returns null.
     */
    public static PurchaseTariffUseCase providePurchaseTariffUseCase(PaymentRepository paymentRepo, VpnRepository vpnRepo) {
        PurchaseTariffUseCase useCase = AppModule.INSTANCE.providePurchaseTariffUseCase(paymentRepo, vpnRepo);
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    @Override
    public PurchaseTariffUseCase get() {
        // Both providers are queried on every call, payment before VPN. No repository is kept here
        // between calls.
        return providePurchaseTariffUseCase((PaymentRepository) this.paymentRepoProvider.get(), (VpnRepository) this.vpnRepoProvider.get());
    }
}
