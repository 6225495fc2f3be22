package com.telnorio.ewano.core.di;

import app.config.HttpLoggingInterceptorFactoryHolder;

import com.bumptech.glide.d_2;

import okhttp3.logging.HttpLoggingInterceptor;

import z8.c_2;

/**
 * This factory has no dependencies. create() always returns the one
 * HttpLoggingInterceptorFactoryHolder.INSTANCE.
 */
public final class NetworkModule_GetHttpLoggingInterceptorFactory implements c_2 {
  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor();
  }

  public static NetworkModule_GetHttpLoggingInterceptorFactory create() {
    return HttpLoggingInterceptorFactoryHolder.INSTANCE;
  }

  /**
   * The interceptor from NetworkModule is passed to d_2.c before it is returned.
   */
  public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
    HttpLoggingInterceptor httpLoggingInterceptor = NetworkModule.INSTANCE.getHttpLoggingInterceptor();
    d_2.c(httpLoggingInterceptor);
    return httpLoggingInterceptor;
  }
}
