/*
 * Supplies CommentRepositoryImpl objects and resolves the CommentWebService from the stored
 * provider only when get runs.
 */
package com.telnorio.ewano.core.data.repository.comment;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Provider<CommentRepositoryImpl> {
  private final Provider<CommentWebService> commentProvider;

  public CommentRepositoryImpl_Factory(Provider<CommentWebService> commentProvider) {
    this.commentProvider = commentProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // Each call makes one provider lookup and builds one new repository, so repeated calls never
    // return the same object from this factory.
    return newInstance(commentProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      Provider<CommentWebService> commentProvider) {
    return new CommentRepositoryImpl_Factory(commentProvider);
  }

  public static CommentRepositoryImpl newInstance(CommentWebService comment) {
    return new CommentRepositoryImpl(comment);
  }
}
