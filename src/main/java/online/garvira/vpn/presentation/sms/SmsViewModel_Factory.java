package online.garvira.vpn.presentation.sms;

import providers.ProviderHelper;

import online.garvira.vpn.data.api.CyberCompassApi;

import di.DaggerProvider;

/**
 * Builds an SmsViewModel from the API provider, calling get() once per instance.
 */
public final class SmsViewModel_Factory implements DaggerProvider<SmsViewModel> {
  private final DaggerProvider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider;

  public SmsViewModel_Factory(
      DaggerProvider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmsViewModel get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider so both create overloads build the same factory type.
   */
  public static SmsViewModel_Factory create(
      javax.inject.Provider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    return new SmsViewModel_Factory(ProviderHelper.wrap(apiProvider));
  }

  public static SmsViewModel_Factory create(
      DaggerProvider<online.garvira.vpn.data.api.CyberCompassApi> apiProvider) {
    return new SmsViewModel_Factory(apiProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static SmsViewModel newInstance(CyberCompassApi api) {
    return new SmsViewModel(api);
  }
}
