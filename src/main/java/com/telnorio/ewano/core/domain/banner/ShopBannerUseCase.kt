/*
 * Declares one suspending lookup from a list of banner ids to shop UI element entities, returned
 * directly as a List.
 */
package com.telnorio.ewano.core.domain.banner

import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity

interface ShopBannerUseCase {
     suspend fun getShopBanners(bannerIds: List<String>): List<ShopUIElementsEntity>
}
