/*
 * Supplies PageNameRepositoryImpl to Dagger from a single PageNameWebService provider, deferring
 * the provider lookup to get() so constructing the factory resolves nothing.
 */
package com.telnorio.ewano.core.data.repository.pagename;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PageNameWebService;

import dagger.internal.Factory;

public final class PageNameRepositoryImpl_Factory implements Factory {
  private final Provider pageNameWebServiceProvider;

  public PageNameRepositoryImpl_Factory(Provider pageNameWebServiceProvider) {
    this.pageNameWebServiceProvider = pageNameWebServiceProvider;
  }

  public static PageNameRepositoryImpl_Factory create(Provider pageNameWebServiceProvider) {
    return new PageNameRepositoryImpl_Factory(pageNameWebServiceProvider);
  }

  public static PageNameRepositoryImpl newInstance(PageNameWebService pageNameWebService) {
    return new PageNameRepositoryImpl(pageNameWebService);
  }

  @Override
  public PageNameRepositoryImpl get() {
    // The cast is needed because the field is a raw Provider; a fresh repository results from each
    // call.
    return newInstance((PageNameWebService) this.pageNameWebServiceProvider.get());
  }
}
