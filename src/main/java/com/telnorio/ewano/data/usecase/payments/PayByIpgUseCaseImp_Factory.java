/*
 * Produces PayByIpgUseCaseImp objects wired to an IpgRepository. The provider given to create() or
 * the constructor is kept, and it is only read when get() is called, once per call.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.IpgRepository;

import dagger.internal.Factory;

public final class PayByIpgUseCaseImp_Factory implements Factory {
    private final Provider repositoryProvider;

    public PayByIpgUseCaseImp_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PayByIpgUseCaseImp_Factory create(
            Provider repositoryProvider) {
        return new PayByIpgUseCaseImp_Factory(repositoryProvider);
    }

    public static PayByIpgUseCaseImp newInstance(IpgRepository repository) {
        return new PayByIpgUseCaseImp(repository);
    }

    @Override
    public PayByIpgUseCaseImp get() {
        // A provider that returns something other than an IpgRepository fails here with
        // ClassCastException, not at construction.
        return newInstance((IpgRepository) repositoryProvider.get());
    }
}
