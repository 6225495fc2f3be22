/*
 * Builds DirectDebitUseCaseImpl objects for Dagger by passing a DirectDebitRepository from the
 * stored provider into newInstance, which calls the constructor.
 */
package com.telnorio.ewano.data.usecase.payments;

import com.telnorio.ewano.core.data.repository.payments.DirectDebitRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectDebitUseCaseImpl_Factory
    implements Factory<DirectDebitUseCaseImpl> {
  private final Provider<DirectDebitRepository> repoProvider;

  public DirectDebitUseCaseImpl_Factory(Provider<DirectDebitRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DirectDebitUseCaseImpl get() {
    // Every get() builds a new use case; reuse of the repository depends on the provider's
    // binding.
    return newInstance(repoProvider.get());
  }

  public static DirectDebitUseCaseImpl_Factory create(
      Provider<DirectDebitRepository> repoProvider) {
    return new DirectDebitUseCaseImpl_Factory(repoProvider);
  }

  public static DirectDebitUseCaseImpl newInstance(DirectDebitRepository repo) {
    return new DirectDebitUseCaseImpl(repo);
  }
}
