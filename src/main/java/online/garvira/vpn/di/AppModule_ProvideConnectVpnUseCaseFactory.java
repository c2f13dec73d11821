package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase;

import u5.d_2;

/**
 * Builds a ConnectVpnUseCase from a VpnRepository. This class keeps no instance, so every get()
 * asks AppModule for a new one.
 */
public final class AppModule_ProvideConnectVpnUseCaseFactory implements d_2 {
    private final d_2 repoProvider;

    public AppModule_ProvideConnectVpnUseCaseFactory(d_2 repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static AppModule_ProvideConnectVpnUseCaseFactory create(Provider<VpnRepository> provider) {
        return new AppModule_ProvideConnectVpnUseCaseFactory(l_2.h(provider));
    }

    /**
     * Takes an already adapted d_2 as it is; the Provider overload adapts it with l_2.h first.
     */
    public static AppModule_ProvideConnectVpnUseCaseFactory create(d_2 repoProvider) {
        return new AppModule_ProvideConnectVpnUseCaseFactory(repoProvider);
    }

    public static ConnectVpnUseCase provideConnectVpnUseCase(VpnRepository repo) {
        ConnectVpnUseCase useCase = AppModule.INSTANCE.provideConnectVpnUseCase(repo);
        // The use case is handed to m7.d_2.k before anyone sees it.
        m7.d_2.k(useCase);
        return useCase;
    }

    @Override
    public ConnectVpnUseCase get() {
        // The cast assumes repoProvider yields a VpnRepository; any other type throws
        // ClassCastException here, not at wiring time.
        return provideConnectVpnUseCase((VpnRepository) this.repoProvider.get());
    }
}
