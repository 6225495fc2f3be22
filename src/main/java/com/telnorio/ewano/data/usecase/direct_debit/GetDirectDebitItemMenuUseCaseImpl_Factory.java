/*
 * Supplies GetDirectDebitItemMenuUseCaseImpl instances to Dagger, each built on a
 * GetMoreMenuUseCase drawn from a provider. Nothing is resolved until get() is called.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.more_menu.GetMoreMenuUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class GetDirectDebitItemMenuUseCaseImpl_Factory implements Factory {
  private final Provider getMoreMenuUseCaseProvider;

  public GetDirectDebitItemMenuUseCaseImpl_Factory(
      Provider getMoreMenuUseCaseProvider) {
    this.getMoreMenuUseCaseProvider = getMoreMenuUseCaseProvider;
  }

  @Override
  public GetDirectDebitItemMenuUseCaseImpl get() {
    // Each call fetches the more-menu use case again and builds a new object. A wrong binding
    // throws ClassCastException at this cast.
    return newInstance((GetMoreMenuUseCase) getMoreMenuUseCaseProvider.get());
  }

  public static GetDirectDebitItemMenuUseCaseImpl_Factory create(
      Provider getMoreMenuUseCaseProvider) {
    return new GetDirectDebitItemMenuUseCaseImpl_Factory(getMoreMenuUseCaseProvider);
  }

  // Builds the use case directly from a GetMoreMenuUseCase, bypassing any provider.
  public static GetDirectDebitItemMenuUseCaseImpl newInstance(
      GetMoreMenuUseCase getMoreMenuUseCase) {
    return new GetDirectDebitItemMenuUseCaseImpl(getMoreMenuUseCase);
  }
}
