package online.garvira.vpn.presentation.shop;

import providers.ProviderHelper;

import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase;

import di.DaggerProvider;

/**
 * Builds a ShopViewModel from three providers; each get() asks the providers again, so scoping is
 * decided by the providers, not by this factory.
 */
public final class ShopViewModel_Factory implements DaggerProvider<ShopViewModel> {
  private final DaggerProvider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider;

  private final DaggerProvider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider;

  private final DaggerProvider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider;

  public ShopViewModel_Factory(DaggerProvider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      DaggerProvider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      DaggerProvider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.purchaseTariffUseCaseProvider = purchaseTariffUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    // Arguments are fetched in constructor order: vpn repository, purchase use case, payment
    // repository.
    return newInstance(vpnRepositoryProvider.get(), purchaseTariffUseCaseProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped into a DaggerProvider so both create
   * paths end in the same constructor.
   */
  public static ShopViewModel_Factory create(
      javax.inject.Provider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      javax.inject.Provider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      javax.inject.Provider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    return new ShopViewModel_Factory(ProviderHelper.wrap(vpnRepositoryProvider), ProviderHelper.wrap(purchaseTariffUseCaseProvider), ProviderHelper.wrap(paymentRepositoryProvider));
  }

  /**
   * Takes DaggerProvider values as given, with no wrapping.
   */
  public static ShopViewModel_Factory create(
      DaggerProvider<online.garvira.vpn.data.repository.VpnRepository> vpnRepositoryProvider,
      DaggerProvider<online.garvira.vpn.domain.usecase.PurchaseTariffUseCase> purchaseTariffUseCaseProvider,
      DaggerProvider<online.garvira.vpn.data.repository.PaymentRepository> paymentRepositoryProvider) {
    return new ShopViewModel_Factory(vpnRepositoryProvider, purchaseTariffUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; the argument order must match the
   * ShopViewModel constructor.
   */
  public static ShopViewModel newInstance(VpnRepository vpnRepository,
      PurchaseTariffUseCase purchaseTariffUseCase, PaymentRepository paymentRepository) {
    return new ShopViewModel(vpnRepository, purchaseTariffUseCase, paymentRepository);
  }
}
