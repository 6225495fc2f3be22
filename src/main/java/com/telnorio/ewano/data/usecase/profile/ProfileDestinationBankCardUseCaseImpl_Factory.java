/*
 * Builds ProfileDestinationBankCardUseCaseImpl objects whose sole dependency is a
 * ProfileSharedUseCase. create() and the constructor only keep the provider. get() resolves it per
 * call and passes it to newInstance(), which also serves callers that already hold the shared use
 * case.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase;

import dagger.internal.Factory;

public final class ProfileDestinationBankCardUseCaseImpl_Factory implements Factory {
    private final Provider profileSharedUseCaseProvider;

    public ProfileDestinationBankCardUseCaseImpl_Factory(Provider profileSharedUseCaseProvider) {
        this.profileSharedUseCaseProvider = profileSharedUseCaseProvider;
    }

    public static ProfileDestinationBankCardUseCaseImpl_Factory create(
            Provider profileSharedUseCaseProvider) {
        return new ProfileDestinationBankCardUseCaseImpl_Factory(profileSharedUseCaseProvider);
    }

    public static ProfileDestinationBankCardUseCaseImpl newInstance(ProfileSharedUseCase profileSharedUseCase) {
        return new ProfileDestinationBankCardUseCaseImpl(profileSharedUseCase);
    }

    @Override
    public ProfileDestinationBankCardUseCaseImpl get() {
        // The cast does the type check that the raw provider lacks.
        return newInstance((ProfileSharedUseCase) profileSharedUseCaseProvider.get());
    }
}
