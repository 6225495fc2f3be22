package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

/**
 * Supplies a ShopCategoryRepository built on top of another repository, ShopConfigRepository, not
 * a web service, so that repository's binding must exist for this to resolve.
 */
public final class RepositoryModule_ProvideCategoryEntityRepositoryFactory implements Factory {
    public final Provider2 shopConfigRepositoryProvider;

    public RepositoryModule_ProvideCategoryEntityRepositoryFactory(Provider2 shopConfigRepositoryProvider) {
        this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
    }

    public static RepositoryModule_ProvideCategoryEntityRepositoryFactory create(Provider2 shopConfigRepositoryProvider) {
        return new RepositoryModule_ProvideCategoryEntityRepositoryFactory(shopConfigRepositoryProvider);
    }

    /**
     * Static entry point; the repository passes through d_2.c before return.
     */
    public static ShopCategoryRepository provideCategoryEntityRepository(ShopConfigRepository shopConfigRepository) {
        ShopCategoryRepository repository = RepositoryModule.INSTANCE.provideCategoryEntityRepository(shopConfigRepository);
        d_2.c(repository);
        return repository;
    }

    /**
     * The provider is asked on every call, so caching depends on that provider.
     */
    @Override
    public ShopCategoryRepository get() {
        return provideCategoryEntityRepository((ShopConfigRepository) this.shopConfigRepositoryProvider.get());
    }
}
