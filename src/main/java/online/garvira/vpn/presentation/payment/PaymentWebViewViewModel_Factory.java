/*
 * Supplies PaymentWebViewViewModel instances to Dagger from a single VpnRepository provider:
 * either create overload stores the provider, and each get fetches a repository and passes it to
 * newInstance, which calls the constructor.
 */
package online.garvira.vpn.presentation.payment;

import dagger.internal.Provider;
import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;

public final class PaymentWebViewViewModel_Factory implements Provider<PaymentWebViewViewModel> {
  private final Provider<VpnRepository> vpnRepositoryProvider;

  public PaymentWebViewViewModel_Factory(Provider<VpnRepository> vpnRepositoryProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public PaymentWebViewViewModel get() {
    // Fetches from the provider on every call, so each view model gets whatever the provider
    // returns at that moment.
    return newInstance((VpnRepository) vpnRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider to a Dagger Provider.
   */
  public static PaymentWebViewViewModel_Factory create(
      javax.inject.Provider<VpnRepository> vpnRepositoryProvider) {
    return new PaymentWebViewViewModel_Factory(Providers.asDaggerProvider(vpnRepositoryProvider));
  }

  public static PaymentWebViewViewModel_Factory create(
      Provider<VpnRepository> vpnRepositoryProvider) {
    return new PaymentWebViewViewModel_Factory(vpnRepositoryProvider);
  }

  public static PaymentWebViewViewModel newInstance(VpnRepository vpnRepository) {
    return new PaymentWebViewViewModel(vpnRepository);
  }
}
