/*
 * Builds PurchaseTariffUseCase objects from two providers, one for PaymentRepository and one for
 * VpnRepository. Each get() takes one repository from each provider and passes them to
 * newInstance, which calls the use case constructor with payment first and VPN second. No use case
 * is kept, so every call yields a new one.
 */
package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;

public final class PurchaseTariffUseCase_Factory implements dagger.internal.Provider<PurchaseTariffUseCase> {
  private final dagger.internal.Provider<PaymentRepository> paymentRepositoryProvider;

  private final dagger.internal.Provider<VpnRepository> vpnRepositoryProvider;

  public PurchaseTariffUseCase_Factory(dagger.internal.Provider<PaymentRepository> paymentRepositoryProvider,
      dagger.internal.Provider<VpnRepository> vpnRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public PurchaseTariffUseCase get() {
    // The payment provider is called before the VPN provider, so any work their get() methods do
    // runs in that order.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get(),
        (VpnRepository) vpnRepositoryProvider.get());
  }

  public static PurchaseTariffUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<VpnRepository> vpnRepositoryProvider) {
    // Each javax.inject provider is wrapped on its own, and the argument order must match the
    // constructor's payment-then-VPN order.
    return new PurchaseTariffUseCase_Factory(Providers.asDaggerProvider(paymentRepositoryProvider), Providers.asDaggerProvider(vpnRepositoryProvider));
  }

  public static PurchaseTariffUseCase_Factory create(
      dagger.internal.Provider<PaymentRepository> paymentRepositoryProvider,
      dagger.internal.Provider<VpnRepository> vpnRepositoryProvider) {
    return new PurchaseTariffUseCase_Factory(paymentRepositoryProvider, vpnRepositoryProvider);
  }

  public static PurchaseTariffUseCase newInstance(PaymentRepository paymentRepository,
      VpnRepository vpnRepository) {
    return new PurchaseTariffUseCase(paymentRepository, vpnRepository);
  }
}
