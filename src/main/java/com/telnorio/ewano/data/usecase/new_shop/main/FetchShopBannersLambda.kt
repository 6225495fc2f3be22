/*
 * Fetches banners for the given section keys through ShopBannerUseCase and turns any Exception
 * into an empty list, so callers always get a list back. Unlike the first-login fetch, an empty
 * sections list is still passed to the lookup.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase

/** دریافت بنرهای مربوط به سکشن‌ها؛ در صورت خطا لیست خالی */
private class FetchShopBannersLambda(
    private val shopSectionsUseCase: GetShopSectionsUseCase,
    private val shopBannerUseCase: ShopBannerUseCase,
    private val sections: ArrayList<String>
) {
    suspend operator fun invoke(): List<ShopUIElementsEntity> {
        return try {
            shopSectionsUseCase.TAG
            shopBannerUseCase.getShopBanners(sections)
        } catch (e: Exception) {
            shopSectionsUseCase.TAG
            emptyList()
        }
    }
}
