package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;

import u5.d_2;

/**
 * Builds a PurchaseTariffUseCase from two repositories, drawn from their providers on every get
 * call.
 */
public final class PurchaseTariffUseCase_Factory implements d_2 {
  private final d_2 paymentRepositoryProvider;

  private final d_2 vpnRepositoryProvider;

  public PurchaseTariffUseCase_Factory(d_2 paymentRepositoryProvider,
      d_2 vpnRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public PurchaseTariffUseCase get() {
    // Argument order matters: payment repository first, then VPN repository, matching the
    // constructor; both casts assume the graph wires each provider to that type.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get(),
        (VpnRepository) vpnRepositoryProvider.get());
  }

  /**
   * Each javax Provider is adapted separately; the two must not be swapped, since both stored
   * fields share one type and the compiler cannot catch it.
   */
  public static PurchaseTariffUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<VpnRepository> vpnRepositoryProvider) {
    return new PurchaseTariffUseCase_Factory(l_2.h(paymentRepositoryProvider), l_2.h(vpnRepositoryProvider));
  }

  public static PurchaseTariffUseCase_Factory create(
      d_2 paymentRepositoryProvider,
      d_2 vpnRepositoryProvider) {
    return new PurchaseTariffUseCase_Factory(paymentRepositoryProvider, vpnRepositoryProvider);
  }

  /**
   * Creates the use case directly, bypassing providers.
   */
  public static PurchaseTariffUseCase newInstance(PaymentRepository paymentRepository,
      VpnRepository vpnRepository) {
    return new PurchaseTariffUseCase(paymentRepository, vpnRepository);
  }
}
