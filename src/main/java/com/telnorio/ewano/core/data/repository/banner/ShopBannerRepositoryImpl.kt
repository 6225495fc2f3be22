/*
 * Passes shop-banner requests through to a BannerRepository, returning its flow unchanged.
 */
package com.telnorio.ewano.core.data.repository.banner

import kotlinx.coroutines.flow.Flow

internal class ShopBannerRepositoryImpl(private val bannerRepository: BannerRepository):
    ShopBannerRepository {
    override suspend fun getShopBanners(): Flow<*> {
        return bannerRepository.getShopBanners()
    }

}
