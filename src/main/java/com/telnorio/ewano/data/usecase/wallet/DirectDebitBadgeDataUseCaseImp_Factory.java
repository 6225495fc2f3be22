/*
 * Creates DirectDebitBadgeDataUseCaseImp instances from an Android Context that the provider
 * supplies on each get() call.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class DirectDebitBadgeDataUseCaseImp_Factory implements Factory {
  private final Provider contextProvider;

  public DirectDebitBadgeDataUseCaseImp_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectDebitBadgeDataUseCaseImp get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DirectDebitBadgeDataUseCaseImp_Factory create(
      Provider contextProvider) {
    return new DirectDebitBadgeDataUseCaseImp_Factory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; it skips the provider and calls
   * the constructor directly.
   */
  public static DirectDebitBadgeDataUseCaseImp newInstance(Context context) {
    return new DirectDebitBadgeDataUseCaseImp(context);
  }
}
