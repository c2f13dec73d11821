package online.garvira.vpn.di;

import r7.b_2;

import u5.d_2;

/**
 * Has no inputs, so a single shared factory serves all callers. Each get() still asks
 * NetworkModule for a new b_2.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements d_2 {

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

    public static b_2 provideLoggingInterceptor() {
        b_2 loggingInterceptor = NetworkModule.INSTANCE.provideLoggingInterceptor();
        // The interceptor is handed to m7.d_2.k before it is returned.
        m7.d_2.k(loggingInterceptor);
        return loggingInterceptor;
    }

    @Override
    public b_2 get() {
        return provideLoggingInterceptor();
    }
}
