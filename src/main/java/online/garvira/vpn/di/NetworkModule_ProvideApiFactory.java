/*
 * Supplies the CyberCompassApi by giving a Retrofit instance to NetworkModule.INSTANCE.provideApi.
 * get() takes Retrofit from retrofitProvider and calls the static provideApi, which rejects a null
 * API object. This factory only links that provider to the module method. The Retrofit instance
 * comes from whatever retrofitProvider wraps.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements dagger.internal.Provider<CyberCompassApi> {
    private final dagger.internal.Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideApiFactory(dagger.internal.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(Providers.asDaggerProvider(retrofitProvider));
    }

    public static NetworkModule_ProvideApiFactory create(dagger.internal.Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(retrofitProvider);
    }

    public static CyberCompassApi provideApi(Retrofit retrofit) {
        CyberCompassApi api = NetworkModule.INSTANCE.provideApi(retrofit);
        // The API is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CyberCompassApi get() {
        // Retrofit is fetched on every call, and this factory caches nothing.
        return provideApi((Retrofit) this.retrofitProvider.get());
    }
}
