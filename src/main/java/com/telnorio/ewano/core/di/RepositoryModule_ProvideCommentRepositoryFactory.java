/*
 * Supplies a CommentRepository for Dagger from a CommentWebService held behind a Provider. get
 * resolves the service and hands it to the static provideCommentRepository, which gets the
 * repository from RepositoryModule.INSTANCE and throws NullPointerException if it is null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.comment.CommentRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCommentRepositoryFactory implements Factory {
    /**
     * Raw Provider; the value is cast to CommentWebService in get, where a wrong binding would
     * throw ClassCastException.
     */
    public final Provider commentWebServiceProvider;

    public RepositoryModule_ProvideCommentRepositoryFactory(Provider commentWebServiceProvider) {
        this.commentWebServiceProvider = commentWebServiceProvider;
    }

    public static RepositoryModule_ProvideCommentRepositoryFactory create(Provider commentWebServiceProvider) {
        return new RepositoryModule_ProvideCommentRepositoryFactory(commentWebServiceProvider);
    }

    /**
     * Static entry point for callers holding the web service; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static CommentRepository provideCommentRepository(CommentWebService commentWebService) {
        CommentRepository repository = RepositoryModule.INSTANCE.provideCommentRepository(commentWebService);
        // Turns a null from the module into an immediate NullPointerException rather than a null
        // injected later.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CommentRepository get() {
        return provideCommentRepository((CommentWebService) this.commentWebServiceProvider.get());
    }
}
