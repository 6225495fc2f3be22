/*
 * Supplies a ShopCategoryRepository, under the provideCategoryEntityRepository name, from a
 * ShopConfigRepository rather than a web service. get resolves the config repository from its
 * Provider and hands it to the static method, which delegates to RepositoryModule.INSTANCE and
 * rejects a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCategoryEntityRepositoryFactory implements Factory {
    /**
     * This provider yields another repository, not a web service, so building a
     * ShopCategoryRepository needs the ShopConfigRepository binding to resolve first.
     */
    public final Provider shopConfigRepositoryProvider;

    public RepositoryModule_ProvideCategoryEntityRepositoryFactory(Provider shopConfigRepositoryProvider) {
        this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
    }

    public static RepositoryModule_ProvideCategoryEntityRepositoryFactory create(Provider shopConfigRepositoryProvider) {
        return new RepositoryModule_ProvideCategoryEntityRepositoryFactory(shopConfigRepositoryProvider);
    }

    /**
     * Static entry point; the repository passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static ShopCategoryRepository provideCategoryEntityRepository(ShopConfigRepository shopConfigRepository) {
        ShopCategoryRepository repository = RepositoryModule.INSTANCE.provideCategoryEntityRepository(shopConfigRepository);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public ShopCategoryRepository get() {
        // The config repository is obtained before the module is called, on every get.
        return provideCategoryEntityRepository((ShopConfigRepository) this.shopConfigRepositoryProvider.get());
    }
}
