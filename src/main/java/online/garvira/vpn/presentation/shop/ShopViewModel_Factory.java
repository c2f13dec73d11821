/*
 * Supplies ShopViewModel instances to the injection graph from three dependency providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value at that
 * moment and passes the three to newInstance, which calls the ShopViewModel constructor directly.
 * The two create overloads differ only in whether they take javax.inject or Dagger providers, and
 * both end in the same factory constructor.
 */
package online.garvira.vpn.presentation.shop;

import dagger.internal.Provider;
import dagger.internal.Providers;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase;

public final class ShopViewModel_Factory implements Provider<ShopViewModel> {
  /**
   * Source of the repository passed as the first constructor argument.
   */
  private final Provider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider;

  private final Provider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider;

  private final Provider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is built until get() runs.
   */
  public ShopViewModel_Factory(Provider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      Provider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      Provider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.purchaseTariffUseCaseProvider = purchaseTariffUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    // Values are read in the order repository, use case, payment repository, matching the
    // constructor's parameters, and each call creates a new ShopViewModel.
    return newInstance(vpnRepositoryProvider.get(), purchaseTariffUseCaseProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped into a Dagger Provider so both create
   * paths end in the same constructor.
   */
  public static ShopViewModel_Factory create(
      javax.inject.Provider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      javax.inject.Provider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      javax.inject.Provider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    return new ShopViewModel_Factory(Providers.asDaggerProvider(vpnRepositoryProvider), Providers.asDaggerProvider(purchaseTariffUseCaseProvider), Providers.asDaggerProvider(paymentRepositoryProvider));
  }

  /**
   * Takes Dagger Provider values as given, with no wrapping.
   */
  public static ShopViewModel_Factory create(
      Provider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      Provider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      Provider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    return new ShopViewModel_Factory(vpnRepositoryProvider, purchaseTariffUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Calls the constructor with no provider in between, for callers that already hold all three
   * dependencies.
   */
  public static ShopViewModel newInstance(VpnRepository vpnRepository,
      PurchaseTariffUseCase purchaseTariffUseCase, PaymentRepository paymentRepository) {
    return new ShopViewModel(vpnRepository, purchaseTariffUseCase, paymentRepository);
  }
}
