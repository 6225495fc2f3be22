/*
 * Builds WalletRepository instances in two steps. The web service goes in through the constructor,
 * then the SharedPref and Context fields inherited from the base repository are set through
 * BaseRepository_MembersInjector. The constructor and create only store the three providers, and
 * get() is the one place that reads them.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.WalletWebService;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Provider {
  private final Provider<WalletWebService> walletWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public WalletRepository_Factory(Provider<WalletWebService> walletWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.walletWebServiceProvider = walletWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletRepository get() {
    // Construction comes first because the field setters need an instance. Every get() builds a
    // new repository and calls each provider's get exactly once.
    WalletRepository instance = newInstance(walletWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static WalletRepository_Factory create(
      Provider<WalletWebService> walletWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new WalletRepository_Factory(walletWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /**
   * Runs only the constructor, so this method itself sets none of the base fields.
   */
  public static WalletRepository newInstance(WalletWebService walletWebService) {
    return new WalletRepository(walletWebService);
  }
}
