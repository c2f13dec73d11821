package online.garvira.vpn.di;

import e7.b0_2;

import javax.inject.Provider;

import m7.l_2;

import retrofit2.Retrofit;

import u5.d_2;

/**
 * Builds Retrofit from the b0_2 client. Each get() fetches the client and asks NetworkModule
 * again.
 */
public final class NetworkModule_ProvideRetrofitFactory implements d_2 {
    private final d_2 okHttpClientProvider;

    public NetworkModule_ProvideRetrofitFactory(d_2 okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider<b0_2> provider) {
        return new NetworkModule_ProvideRetrofitFactory(l_2.h(provider));
    }

    public static NetworkModule_ProvideRetrofitFactory create(d_2 okHttpClientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(b0_2 client) {
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client);
        // The Retrofit instance is handed to m7.d_2.k before it is returned.
        m7.d_2.k(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The cast requires okHttpClientProvider to yield a b0_2, checked only when get() runs.
        return provideRetrofit((b0_2) this.okHttpClientProvider.get());
    }
}
