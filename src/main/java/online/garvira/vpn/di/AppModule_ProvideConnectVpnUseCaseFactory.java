/*
 * Supplies a ConnectVpnUseCase to Dagger by asking AppModule.INSTANCE to build one from a
 * VpnRepository. Both create overloads end in the constructor, and the javax one first adapts its
 * provider. On each call, get() takes a repository from the stored provider and passes it to the
 * static provideConnectVpnUseCase, which rejects a null result. Nothing is cached in this class,
 * so every get() asks the module for a new use case.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase;

public final class AppModule_ProvideConnectVpnUseCaseFactory implements dagger.internal.Provider<ConnectVpnUseCase> {
    private final dagger.internal.Provider<VpnRepository> repoProvider;

    public AppModule_ProvideConnectVpnUseCaseFactory(dagger.internal.Provider<VpnRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static AppModule_ProvideConnectVpnUseCaseFactory create(Provider<VpnRepository> repoProvider) {
        return new AppModule_ProvideConnectVpnUseCaseFactory(Providers.asDaggerProvider(repoProvider));
    }

    /**
     * Takes an already adapted Dagger provider as it is; the javax Provider overload adapts it with
     * Providers.asDaggerProvider first.
     */
    public static AppModule_ProvideConnectVpnUseCaseFactory create(dagger.internal.Provider<VpnRepository> repoProvider) {
        return new AppModule_ProvideConnectVpnUseCaseFactory(repoProvider);
    }

    /**
     * Static, so a caller that already holds a repository can get a use case without making a
     * factory instance.
     */
    public static ConnectVpnUseCase provideConnectVpnUseCase(VpnRepository repo) {
        ConnectVpnUseCase useCase = AppModule.INSTANCE.provideConnectVpnUseCase(repo);
        // The use case is handed to Preconditions.checkNotNullFromProvides before anyone sees it.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    @Override
    public ConnectVpnUseCase get() {
        // Whether successive use cases share one repository depends on repoProvider, since it is
        // asked again on every get().
        return provideConnectVpnUseCase((VpnRepository) this.repoProvider.get());
    }
}
