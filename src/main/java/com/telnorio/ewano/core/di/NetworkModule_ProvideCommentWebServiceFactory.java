package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import javax.inject.Provider;

/**
 * Builds CommentWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCommentWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCommentWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentWebService get() {
    return provideCommentWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCommentWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommentWebService provideCommentWebService(Z_2 retrofit) {
    CommentWebService service = NetworkModule.INSTANCE.provideCommentWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
