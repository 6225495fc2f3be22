/*
 * Supplies an OkHttp Interceptor built by NetworkModule from a DataStoreHelper; each get() reads
 * helperProvider, casts its value and passes it to the static getInterceptor, while create and the
 * constructor only store the provider.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class NetworkModule_GetInterceptorFactory implements Provider {
  public final Provider helperProvider;

  public NetworkModule_GetInterceptorFactory(Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public Interceptor get() {
    // A value that is not a DataStoreHelper throws ClassCastException here, before NetworkModule
    // is called.
    return getInterceptor((DataStoreHelper) helperProvider.get());
  }

  public static NetworkModule_GetInterceptorFactory create(
      Provider helperProvider) {
    return new NetworkModule_GetInterceptorFactory(helperProvider);
  }

  /**
   * The interceptor from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Interceptor getInterceptor(DataStoreHelper helper) {
    Interceptor interceptor = NetworkModule.INSTANCE.getInterceptor(helper);
    // A null interceptor from the module throws NullPointerException.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
