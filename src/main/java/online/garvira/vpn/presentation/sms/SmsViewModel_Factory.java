/*
 * Builds SmsViewModel from a single API provider. get() asks the provider for an API on every call
 * and passes it to newInstance. Both create overloads end in the same constructor, and one of them
 * first wraps a javax.inject provider.
 */
package online.garvira.vpn.presentation.sms;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;

public final class SmsViewModel_Factory implements dagger.internal.Provider<SmsViewModel> {
  private final dagger.internal.Provider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider;

  public SmsViewModel_Factory(
      dagger.internal.Provider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SmsViewModel_Factory create(
      javax.inject.Provider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    return new SmsViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static SmsViewModel_Factory create(
      dagger.internal.Provider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    return new SmsViewModel_Factory(apiProvider);
  }

  /**
   * Constructs the view model directly from an API already in hand.
   */
  public static SmsViewModel newInstance(CyberCompassApi api) {
    return new SmsViewModel(api);
  }
}
