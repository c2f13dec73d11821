package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Providers;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from the OkHttpClient client. Each get() fetches the client and asks NetworkModule
 * again.
 */
public final class NetworkModule_ProvideRetrofitFactory implements dagger.internal.Provider<Retrofit> {
    private final dagger.internal.Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitFactory(dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(Providers.asDaggerProvider(okHttpClientProvider));
    }

    public static NetworkModule_ProvideRetrofitFactory create(dagger.internal.Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(OkHttpClient client) {
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client);
        // The Retrofit instance is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The cast requires okHttpClientProvider to yield a OkHttpClient, checked only when get() runs.
        return provideRetrofit((OkHttpClient) this.okHttpClientProvider.get());
    }
}
