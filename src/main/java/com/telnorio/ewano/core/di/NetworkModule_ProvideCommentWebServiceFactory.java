/*
 * Turns a Retrofit.Builder into a CommentWebService through
 * NetworkModule.provideCommentWebService; get() casts the provider's value and delegates to the
 * static provideCommentWebService, which can also be called directly with a builder. The
 * constructor and create only store the provider, so nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import javax.inject.Provider;

/**
 * Builds CommentWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCommentWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCommentWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideCommentWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCommentWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommentWebService provideCommentWebService(Retrofit.Builder retrofit) {
    CommentWebService service = NetworkModule.INSTANCE.provideCommentWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
