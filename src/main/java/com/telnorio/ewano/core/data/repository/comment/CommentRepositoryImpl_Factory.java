package com.telnorio.ewano.core.data.repository.comment;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import z8.c_2;

/**
 * Builds a CommentRepositoryImpl from one CommentWebService handle, read only when get runs.
 */
public final class CommentRepositoryImpl_Factory implements c_2<CommentRepositoryImpl> {
  private final a_2<CommentWebService> commentProvider;

  public CommentRepositoryImpl_Factory(a_2<CommentWebService> commentProvider) {
    this.commentProvider = commentProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // The provider is asked on every call and a new repository is returned each time.
    return newInstance(commentProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      a_2<CommentWebService> commentProvider) {
    return new CommentRepositoryImpl_Factory(commentProvider);
  }

  public static CommentRepositoryImpl newInstance(CommentWebService comment) {
    return new CommentRepositoryImpl(comment);
  }
}
