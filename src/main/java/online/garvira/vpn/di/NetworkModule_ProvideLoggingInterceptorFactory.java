package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has no inputs, so a single shared factory serves all callers. Each get() still asks
 * NetworkModule for a new HttpLoggingInterceptor.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements dagger.internal.Provider<HttpLoggingInterceptor> {

    /**
     * The holder is first loaded on the first create(), which defers building the factory until
     * then.
     */
    public static final class InstanceHolder {
        static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();

        private InstanceHolder() {}
    }

    public static NetworkModule_ProvideLoggingInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = NetworkModule.INSTANCE.provideLoggingInterceptor();
        // The interceptor is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(loggingInterceptor);
        return loggingInterceptor;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }
}
