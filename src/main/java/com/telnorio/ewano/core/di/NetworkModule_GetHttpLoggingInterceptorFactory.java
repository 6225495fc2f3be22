/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.getHttpLoggingInterceptor with no inputs;
 * get() and the static method share one path, so both fail the same way on a null result.
 */
package com.telnorio.ewano.core.di;

import app.config.HttpLoggingInterceptorFactoryHolder;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class NetworkModule_GetHttpLoggingInterceptorFactory implements Provider {
  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor();
  }

  public static NetworkModule_GetHttpLoggingInterceptorFactory create() {
    // Returns the object in HttpLoggingInterceptorFactoryHolder.INSTANCE; the factory has no
    // fields to set.
    return HttpLoggingInterceptorFactoryHolder.INSTANCE;
  }

  /**
   * The interceptor from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
    HttpLoggingInterceptor httpLoggingInterceptor = NetworkModule.INSTANCE.getHttpLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(httpLoggingInterceptor);
    return httpLoggingInterceptor;
  }
}
