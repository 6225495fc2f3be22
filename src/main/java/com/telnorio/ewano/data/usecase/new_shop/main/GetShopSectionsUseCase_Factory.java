/*
 * Supplies GetShopSectionsUseCase objects to Dagger from three providers: a
 * GetLocalShopConfigUseCase, a DataStoreHelper and an Android Context. Each get() call asks all
 * three providers in that order and passes their results to newInstance, so a new use case is
 * built per call.
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import android.content.Context;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetShopSectionsUseCase_Factory implements Factory {
  private final Provider getLocalShopConfigUseCaseProvider;

  private final Provider dataStoreHelperProvider;

  private final Provider contextProvider;

  /**
   * The three providers must be given in this order. They are all raw, so a swapped pair still
   * compiles and only fails at the casts in get().
   */
  public GetShopSectionsUseCase_Factory(
      Provider getLocalShopConfigUseCaseProvider,
      Provider dataStoreHelperProvider, Provider contextProvider) {
    this.getLocalShopConfigUseCaseProvider = getLocalShopConfigUseCaseProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetShopSectionsUseCase get() {
    return newInstance((GetLocalShopConfigUseCase) getLocalShopConfigUseCaseProvider.get(), (DataStoreHelper) dataStoreHelperProvider.get(), (Context) contextProvider.get());
  }

  public static GetShopSectionsUseCase_Factory create(
      Provider getLocalShopConfigUseCaseProvider,
      Provider dataStoreHelperProvider, Provider contextProvider) {
    // Passes the providers through in the same order the constructor expects.
    return new GetShopSectionsUseCase_Factory(getLocalShopConfigUseCaseProvider, dataStoreHelperProvider, contextProvider);
  }

  public static GetShopSectionsUseCase newInstance(
      GetLocalShopConfigUseCase getLocalShopConfigUseCase, DataStoreHelper dataStoreHelper,
      Context context) {
    return new GetShopSectionsUseCase(getLocalShopConfigUseCase, dataStoreHelper, context);
  }
}
