package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.auth.AuthRepository;
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService;

import dagger.internal.Factory;

/**
 * Builds an AuthRepository from an AuthWebService and a DataStoreHelper; both providers are read
 * on every get call, in that order.
 */
public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory {

    public final Provider2 authWebService;

    public final Provider2 helper;

    public RepositoryModule_ProvideAuthRepositoryFactory(Provider2 authWebService, Provider2 helper) {
        this.authWebService = authWebService;
        this.helper = helper;
    }

    public static RepositoryModule_ProvideAuthRepositoryFactory create(Provider2 authWebService, Provider2 helper) {
        return new RepositoryModule_ProvideAuthRepositoryFactory(authWebService, helper);
    }

    public static AuthRepository provideAuthRepository(AuthWebService authWebService, DataStoreHelper helper) {
        AuthRepository repository = RepositoryModule.INSTANCE.provideAuthRepository(authWebService, helper);
        // Runs the repository through d_2.c before returning it unchanged.
        d_2.c(repository);
        return repository;
    }

    @Override
    public AuthRepository get() {
        return provideAuthRepository((AuthWebService) this.authWebService.get(), (DataStoreHelper) this.helper.get());
    }
}
