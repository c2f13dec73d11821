package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase;

import u5.d_2;

/**
 * Builds a PurchaseTariffUseCase from a payment repository and a VPN repository, fetching both
 * again on every get().
 */
public final class AppModule_ProvidePurchaseTariffUseCaseFactory implements d_2 {
    private final d_2 paymentRepoProvider;
    private final d_2 vpnRepoProvider;

    /**
     * Both fields are the untyped d_2, so the compiler cannot catch swapped arguments. The payment
     * provider must come first and the VPN provider second.
     */
    public AppModule_ProvidePurchaseTariffUseCaseFactory(d_2 paymentRepoProvider, d_2 vpnRepoProvider) {
        this.paymentRepoProvider = paymentRepoProvider;
        this.vpnRepoProvider = vpnRepoProvider;
    }

    public static AppModule_ProvidePurchaseTariffUseCaseFactory create(Provider<PaymentRepository> provider, Provider<VpnRepository> provider2) {
        return new AppModule_ProvidePurchaseTariffUseCaseFactory(l_2.h(provider), l_2.h(provider2));
    }

    /**
     * Same argument order as the constructor: payment first, VPN second.
     */
    public static AppModule_ProvidePurchaseTariffUseCaseFactory create(d_2 paymentRepoProvider, d_2 vpnRepoProvider) {
        return new AppModule_ProvidePurchaseTariffUseCaseFactory(paymentRepoProvider, vpnRepoProvider);
    }

    public static PurchaseTariffUseCase providePurchaseTariffUseCase(PaymentRepository paymentRepo, VpnRepository vpnRepo) {
        PurchaseTariffUseCase useCase = AppModule.INSTANCE.providePurchaseTariffUseCase(paymentRepo, vpnRepo);
        m7.d_2.k(useCase);
        return useCase;
    }

    @Override
    public PurchaseTariffUseCase get() {
        // Both repositories are fetched on each call, payment first. A swapped provider surfaces
        // here as ClassCastException.
        return providePurchaseTariffUseCase((PaymentRepository) this.paymentRepoProvider.get(), (VpnRepository) this.vpnRepoProvider.get());
    }
}
