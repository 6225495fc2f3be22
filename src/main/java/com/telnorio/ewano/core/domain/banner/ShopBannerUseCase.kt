package com.telnorio.ewano.core.domain.banner

import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity

interface ShopBannerUseCase {
     /**
      * Ids may be null and the whole result may be null.
      */
     suspend fun getShopBanners(bannerIds: List<String>): List<ShopUIElementsEntity>?
}
