/*
 * Supplies ActivateContractUseCaseImpl instances to Dagger by reading a DirectDebitRepository from
 * a stored provider each time get() runs. create() wires the factory from a provider;
 * newInstance() builds the use case from a repository the caller already has.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class ActivateContractUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ActivateContractUseCaseImpl_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateContractUseCaseImpl get() {
    // The cast is checked only at runtime because the provider is raw. A wrong binding shows up as
    // ClassCastException on the first get(), and a null provider shows up here as
    // NullPointerException.
    return newInstance((DirectDebitRepository) repositoryProvider.get());
  }

  public static ActivateContractUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new ActivateContractUseCaseImpl_Factory(repositoryProvider);
  }

  public static ActivateContractUseCaseImpl newInstance(DirectDebitRepository repository) {
    return new ActivateContractUseCaseImpl(repository);
  }
}
