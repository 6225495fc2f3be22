/*
 * Creates CommentUseCaseImpl instances for Dagger's Factory interface. It stores a
 * CommentRepository provider and resolves it on each get() call.
 */
package com.telnorio.ewano.data.usecase.comment;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.comment.CommentRepository;

import dagger.internal.Factory;

public final class CommentUseCaseImpl_Factory implements Factory<CommentUseCaseImpl> {
    private final Provider<CommentRepository> commentRepositoryProvider;

    public CommentUseCaseImpl_Factory(Provider<CommentRepository> commentRepositoryProvider) {
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    public static CommentUseCaseImpl_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
        return new CommentUseCaseImpl_Factory(commentRepositoryProvider);
    }

    /**
     * Direct construction path used by get(). It also works without any provider when a repository
     * already exists.
     */
    public static CommentUseCaseImpl newInstance(CommentRepository commentRepository) {
        return new CommentUseCaseImpl(commentRepository);
    }

    @Override
    public CommentUseCaseImpl get() {
        // Not cached: each call yields a new use case.
        return newInstance(this.commentRepositoryProvider.get());
    }
}
