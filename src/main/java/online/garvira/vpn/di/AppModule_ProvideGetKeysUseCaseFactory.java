/*
 * Supplies a GetKeysUseCase by passing a VpnRepository to
 * AppModule.INSTANCE.provideGetKeysUseCase. Either create overload leads to the constructor, which
 * only stores the provider. Each get() fetches a repository from that provider and hands it to the
 * static provideGetKeysUseCase, which rejects a null use case. No instance is kept here, so the
 * module is asked again on every call.
 */
package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

public final class AppModule_ProvideGetKeysUseCaseFactory implements dagger.internal.Provider<GetKeysUseCase> {
    private final dagger.internal.Provider<VpnRepository> repoProvider;

    public AppModule_ProvideGetKeysUseCaseFactory(dagger.internal.Provider<VpnRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static AppModule_ProvideGetKeysUseCaseFactory create(Provider<VpnRepository> repoProvider) {
        return new AppModule_ProvideGetKeysUseCaseFactory(Providers.asDaggerProvider(repoProvider));
    }

    /**
     * Takes a Dagger provider unchanged; the javax Provider overload wraps its argument with
     * Providers.asDaggerProvider.
     */
    public static AppModule_ProvideGetKeysUseCaseFactory create(dagger.internal.Provider<VpnRepository> repoProvider) {
        return new AppModule_ProvideGetKeysUseCaseFactory(repoProvider);
    }

    /**
     * Can be called without a factory instance when a repository is already at hand. get() reaches
     * it the same way.
     */
    public static GetKeysUseCase provideGetKeysUseCase(VpnRepository repo) {
        GetKeysUseCase useCase = AppModule.INSTANCE.provideGetKeysUseCase(repo);
        // The use case is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    @Override
    public GetKeysUseCase get() {
        // repoProvider is read on each call, so this factory never holds on to a repository
        // between calls.
        return provideGetKeysUseCase((VpnRepository) this.repoProvider.get());
    }
}
