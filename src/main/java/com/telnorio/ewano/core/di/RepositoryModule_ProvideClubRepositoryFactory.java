/*
 * Supplies a ClubRepository from a ClubWebService and a DataStoreHelper, each resolved from its
 * own Provider when get runs. The static provideClubRepository forwards both to
 * RepositoryModule.INSTANCE and throws NullPointerException instead of returning a null
 * repository.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideClubRepositoryFactory implements Factory {
    public final Provider clubWebServiceProvider;
    public final Provider dataStoreHelperProvider;

    /**
     * The order is web service then helper, the same in create, in the static method and in get.
     * The raw Provider types let a swapped pair compile, which then fails later at the casts.
     */
    public RepositoryModule_ProvideClubRepositoryFactory(Provider clubWebServiceProvider, Provider dataStoreHelperProvider) {
        this.clubWebServiceProvider = clubWebServiceProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideClubRepositoryFactory create(Provider clubWebServiceProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideClubRepositoryFactory(clubWebServiceProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web service first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static ClubRepository provideClubRepository(ClubWebService clubWebService, DataStoreHelper dataStoreHelper) {
        ClubRepository repository = RepositoryModule.INSTANCE.provideClubRepository(clubWebService, dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public ClubRepository get() {
        // Nothing is cached here; any scoping lies in the providers or the module.
        return provideClubRepository((ClubWebService) this.clubWebServiceProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
