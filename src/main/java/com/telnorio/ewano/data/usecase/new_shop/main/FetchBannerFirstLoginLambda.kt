/*
 * Wraps a banner lookup for a list of banner keys in a suspend call that does not throw an
 * Exception. An empty key list, or any Exception from getShopBanners, yields an empty list
 * instead.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity

/**
 * دریافت بنرها؛ برای لیست خالی یا در صورت خطا لیست خالی برمی‌گرداند
 */
private class FetchBannerFirstLoginLambda(
    private val banners: ArrayList<String>,
    private val provideBannerFirstLoginUseCase: ProvideBannerFirstLoginUseCase
) {
    suspend operator fun invoke(): List<ShopUIElementsEntity> {
        return try {
            // An empty key list skips the lookup and returns straight away.
            if (banners.isEmpty()) {
                provideBannerFirstLoginUseCase.TAG
                emptyList()
            }
            else provideBannerFirstLoginUseCase.shopBannerUseCase.getShopBanners(banners)
        } catch (e: Exception) {
            provideBannerFirstLoginUseCase.TAG
            emptyList()
        }
    }
}
