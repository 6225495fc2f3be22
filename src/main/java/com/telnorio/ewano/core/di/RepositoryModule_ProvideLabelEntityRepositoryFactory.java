/*
 * Builds ShopLabelRepository on top of ShopConfigRepository rather than a web service. get()
 * resolves the config repository from its provider and passes it to the static provide method,
 * which calls the module singleton and throws if the module returns null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.label.ShopLabelRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideLabelEntityRepositoryFactory implements Factory<ShopLabelRepository> {
  /**
   * The info and new shop factories here take the same input type. Each get() resolves it again,
   * so whether they share one ShopConfigRepository depends on that provider.
   */
  public final Provider<ShopConfigRepository> repositoryProvider;

  public RepositoryModule_ProvideLabelEntityRepositoryFactory(
      Provider<ShopConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopLabelRepository get() {
    return provideLabelEntityRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideLabelEntityRepositoryFactory create(
      Provider<ShopConfigRepository> repositoryProvider) {
    return new RepositoryModule_ProvideLabelEntityRepositoryFactory(repositoryProvider);
  }

  /**
   * The module builds the label repository from the config repository. The result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static ShopLabelRepository provideLabelEntityRepository(ShopConfigRepository repository) {
    ShopLabelRepository labelRepository = RepositoryModule.INSTANCE.provideLabelEntityRepository(repository);
    Preconditions.checkNotNullFromProvides(labelRepository);
    return labelRepository;
  }
}
