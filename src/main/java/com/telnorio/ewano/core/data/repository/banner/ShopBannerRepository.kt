/*
 * Contract for a narrower repository that exposes only shop banners.
 */
package com.telnorio.ewano.core.data.repository.banner

import kotlinx.coroutines.flow.Flow

interface ShopBannerRepository {
    suspend fun getShopBanners(): Flow<*>
}
