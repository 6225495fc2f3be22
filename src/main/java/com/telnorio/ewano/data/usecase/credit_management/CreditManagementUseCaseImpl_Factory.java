/*
 * Builds CreditManagementUseCaseImpl around a single CreditManagementRepository. create or the
 * constructor stores its provider, and get resolves one repository per call and passes it to
 * newInstance, which constructs the use case.
 */
package com.telnorio.ewano.data.usecase.credit_management;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository;

import dagger.internal.Factory;

public final class CreditManagementUseCaseImpl_Factory implements Factory<CreditManagementUseCaseImpl> {
  private final Provider<CreditManagementRepository> repositoryProvider;

  public CreditManagementUseCaseImpl_Factory(
      Provider<CreditManagementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditManagementUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreditManagementUseCaseImpl_Factory create(
      Provider<CreditManagementRepository> repositoryProvider) {
    return new CreditManagementUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the use case without a provider or
   * a factory.
   */
  public static CreditManagementUseCaseImpl newInstance(CreditManagementRepository repository) {
    return new CreditManagementUseCaseImpl(repository);
  }
}
