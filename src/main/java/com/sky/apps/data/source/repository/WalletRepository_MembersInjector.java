/*
 * Sets the SharedPref and Context fields that a WalletRepository inherits from its base
 * repository, through BaseRepository_MembersInjector. The providers are stored by the constructor
 * or create, and are read only when injectMembers runs on an instance built elsewhere.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletRepository_MembersInjector implements MembersInjector<WalletRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public WalletRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WalletRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new WalletRepository_MembersInjector(sharePrefProvider, contextProvider);
  }

  @Override
  public void injectMembers(WalletRepository instance) {
    // The SharedPref is set before the Context, and both providers are queried again on every
    // call, so repeated injection can hand over different objects.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
