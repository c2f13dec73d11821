package online.garvira.vpn.presentation.payment;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.VpnRepository;

import u5.d_2;

/**
 * Builds a PaymentWebViewViewModel and resolves the repository again on every get call.
 */
public final class PaymentWebViewViewModel_Factory implements d_2 {
  private final d_2 vpnRepositoryProvider;

  public PaymentWebViewViewModel_Factory(d_2 vpnRepositoryProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public PaymentWebViewViewModel get() {
    return newInstance((VpnRepository) vpnRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider to d_2 through l_2.h.
   */
  public static PaymentWebViewViewModel_Factory create(
      Provider<VpnRepository> vpnRepositoryProvider) {
    return new PaymentWebViewViewModel_Factory(l_2.h(vpnRepositoryProvider));
  }

  public static PaymentWebViewViewModel_Factory create(
      d_2 vpnRepositoryProvider) {
    return new PaymentWebViewViewModel_Factory(vpnRepositoryProvider);
  }

  public static PaymentWebViewViewModel newInstance(VpnRepository vpnRepository) {
    return new PaymentWebViewViewModel(vpnRepository);
  }
}
