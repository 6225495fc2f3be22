/*
 * Sets the inherited SharedPref and Context fields of a PaymentRepository made outside
 * PaymentRepository_Factory. The work is two calls to the BaseRepository helpers, the same ones
 * the factory uses after construction, so both paths leave the object in the same state.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentRepository_MembersInjector implements MembersInjector<PaymentRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public PaymentRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PaymentRepository instance) {
    // Reads both providers again on every call and overwrites any earlier values.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<PaymentRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new PaymentRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
