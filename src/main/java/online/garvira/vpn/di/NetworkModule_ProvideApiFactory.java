package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.api.CyberCompassApi;

import retrofit2.Retrofit;

import u5.d_2;

/**
 * Builds the CyberCompassApi from Retrofit. Each get() fetches Retrofit and asks NetworkModule
 * again.
 */
public final class NetworkModule_ProvideApiFactory implements d_2 {
    private final d_2 retrofitProvider;

    public NetworkModule_ProvideApiFactory(d_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideApiFactory create(Provider<Retrofit> provider) {
        return new NetworkModule_ProvideApiFactory(l_2.h(provider));
    }

    public static NetworkModule_ProvideApiFactory create(d_2 retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(retrofitProvider);
    }

    public static CyberCompassApi provideApi(Retrofit retrofit) {
        CyberCompassApi api = NetworkModule.INSTANCE.provideApi(retrofit);
        // The API is handed to m7.d_2.k before it is returned.
        m7.d_2.k(api);
        return api;
    }

    @Override
    public CyberCompassApi get() {
        // The cast requires retrofitProvider to yield a Retrofit, checked only when get() runs.
        return provideApi((Retrofit) this.retrofitProvider.get());
    }
}
