/*
 * Dagger factory that makes a PaymentRepository from the CyberCompassApi held behind its single
 * provider.
 */
package online.garvira.vpn.data.repository;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;

public final class PaymentRepository_Factory implements dagger.internal.Provider<PaymentRepository> {
  private final dagger.internal.Provider<CyberCompassApi> apiProvider;

  public PaymentRepository_Factory(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    // Every call requests the api again and returns a separate PaymentRepository.
    return newInstance(apiProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<CyberCompassApi> apiProvider) {
    return new PaymentRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static PaymentRepository_Factory create(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    return new PaymentRepository_Factory(apiProvider);
  }

  public static PaymentRepository newInstance(CyberCompassApi api) {
    // Exposed statically so a PaymentRepository can be built straight from an api instance without
    // any provider.
    return new PaymentRepository(api);
  }
}
