package online.garvira.vpn.di;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

import u5.d_2;

/**
 * Builds a GetKeysUseCase from a VpnRepository. Nothing is cached, so each get() asks AppModule
 * again.
 */
public final class AppModule_ProvideGetKeysUseCaseFactory implements d_2 {
    private final d_2 repoProvider;

    public AppModule_ProvideGetKeysUseCaseFactory(d_2 repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static AppModule_ProvideGetKeysUseCaseFactory create(Provider<VpnRepository> provider) {
        return new AppModule_ProvideGetKeysUseCaseFactory(l_2.h(provider));
    }

    /**
     * Takes a d_2 unchanged; the Provider overload wraps its argument with l_2.h.
     */
    public static AppModule_ProvideGetKeysUseCaseFactory create(d_2 repoProvider) {
        return new AppModule_ProvideGetKeysUseCaseFactory(repoProvider);
    }

    public static GetKeysUseCase provideGetKeysUseCase(VpnRepository repo) {
        GetKeysUseCase useCase = AppModule.INSTANCE.provideGetKeysUseCase(repo);
        // The use case is handed to m7.d_2.k before it is returned.
        m7.d_2.k(useCase);
        return useCase;
    }

    @Override
    public GetKeysUseCase get() {
        // Any provider type other than VpnRepository fails on this cast, only when get() is
        // called.
        return provideGetKeysUseCase((VpnRepository) this.repoProvider.get());
    }
}
