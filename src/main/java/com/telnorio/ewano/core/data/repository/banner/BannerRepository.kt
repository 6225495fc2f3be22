/*
 * Contract for fetching home and shop banners as untyped flows.
 */
package com.telnorio.ewano.core.data.repository.banner

import kotlinx.coroutines.flow.Flow

interface BannerRepository {
    suspend fun getHomeBanners(): Flow<*>
    suspend fun getShopBanners(): Flow<*>
}
