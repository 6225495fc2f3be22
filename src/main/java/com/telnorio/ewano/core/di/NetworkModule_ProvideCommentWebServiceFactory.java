package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import z8.c_2;

/**
 * Builds CommentWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCommentWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCommentWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentWebService get() {
    return provideCommentWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCommentWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static CommentWebService provideCommentWebService(Z_2 retrofit) {
    CommentWebService service = NetworkModule.INSTANCE.provideCommentWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
