package com.telnorio.ewano.core.di;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import okhttp3.Interceptor;

import z8.c_2;

/**
 * The interceptor depends on the DataStoreHelper, which is read from helperProvider on each get().
 */
public final class NetworkModule_GetInterceptorFactory implements c_2 {
  public final a_2 helperProvider;

  public NetworkModule_GetInterceptorFactory(a_2 helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public Interceptor get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // DataStoreHelper.
    return getInterceptor((DataStoreHelper) helperProvider.get());
  }

  public static NetworkModule_GetInterceptorFactory create(
      a_2 helperProvider) {
    return new NetworkModule_GetInterceptorFactory(helperProvider);
  }

  /**
   * The interceptor from NetworkModule is passed to d_2.c before it is returned.
   */
  public static Interceptor getInterceptor(DataStoreHelper helper) {
    Interceptor interceptor = NetworkModule.INSTANCE.getInterceptor(helper);
    d_2.c(interceptor);
    return interceptor;
  }
}
