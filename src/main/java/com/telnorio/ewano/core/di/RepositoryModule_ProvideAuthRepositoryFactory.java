/*
 * Supplies an AuthRepository, built one level above the web services. get() fetches an
 * AuthWebService and a DataStoreHelper from two providers and passes them to
 * RepositoryModule.INSTANCE.provideAuthRepository through the static method.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.auth.AuthRepository;
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory {

    /**
     * Yields the AuthWebService that is passed first to the module.
     */
    public final Provider authWebService;

    /**
     * Yields the DataStoreHelper that is passed second.
     */
    public final Provider helper;

    public RepositoryModule_ProvideAuthRepositoryFactory(Provider authWebService, Provider helper) {
        this.authWebService = authWebService;
        this.helper = helper;
    }

    public static RepositoryModule_ProvideAuthRepositoryFactory create(Provider authWebService, Provider helper) {
        return new RepositoryModule_ProvideAuthRepositoryFactory(authWebService, helper);
    }

    public static AuthRepository provideAuthRepository(AuthWebService authWebService, DataStoreHelper helper) {
        AuthRepository repository = RepositoryModule.INSTANCE.provideAuthRepository(authWebService, helper);
        // Runs the repository through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public AuthRepository get() {
        // Providers are read in web-service, helper order. Every call builds a new repository
        // through the module with no caching here, and a mismatched provider throws
        // ClassCastException.
        return provideAuthRepository((AuthWebService) this.authWebService.get(), (DataStoreHelper) this.helper.get());
    }
}
