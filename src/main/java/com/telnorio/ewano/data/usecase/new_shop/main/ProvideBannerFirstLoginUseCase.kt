/*
 * Fills in the banner sections of the cached shop items when none of them holds any banners. If
 * any carousel or fixed banner section already has banners, it returns Success at once without a
 * network call. Otherwise it fetches banners for every id in the config's banner sections and
 * matches each cached item to its config section by index. It then rebuilds the carousel and fixed
 * sections with the fetched banners and saves the result. Every path that completes returns
 * Success; a failure thrown by the fetch propagates to the caller.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase

class ProvideBannerFirstLoginUseCase(
    val shopBannerUseCase: ShopBannerUseCase,
    val dataStoreHelper: DataStoreHelper
) {
    val TAG = "ProvideBannerFirstLoginUseCase"

    suspend operator fun invoke(): ResponseState<out Any> {


        // With no stored config, sectionsConfig is empty, so every index lookup below returns null
        // and the cached items are saved back unchanged.
        val config = dataStoreHelper.shopConfigOrNull
        val cachedSections = dataStoreHelper.shopSections

        val sectionsConfig = config?.shopHome?.sections ?: emptyList()

        // One non-empty banner section is enough to skip the whole refresh.
        val hasBanners = cachedSections.any { section ->
            when (section) {
                is ShopItem.BannerCarousel -> section.banners.isNotEmpty()
                is ShopItem.FixedBannersSection -> section.banners.isNotEmpty()
                else -> false
            }
        }

        if (hasBanners) {
            return ResponseState.Success()
        }

        val bannerIds = sectionsConfig
            .filter { it.type == "BANNER" || it.type == "FIXEDBANNER" }
            .flatMap { it.list }

        val banners = withContext(Dispatchers.IO) {
            shopBannerUseCase.getShopBanners(bannerIds)
        }

        val bannerMap = banners.associateBy { it.id }

        val updatedSections = cachedSections.mapIndexed { index, section ->
            // Cached items start with the shop guide and an optional search bar before the config sections
            val configSection = sectionsConfig.getOrNull(index - (if (config?.shopHome?.search == true) 2 else 1))
            if (configSection == null) {
                section
            } else {
                when (section) {
                    is ShopItem.BannerCarousel -> {
                            // The type check guards against an index landing on a config section
                            // of another kind; a mismatched item is kept as it is.
                            if (configSection.type == "BANNER") {
                            section.copy(
                                title = configSection.title,
                                banners = configSection.list
                                    .distinct()
                                    .mapNotNull { id -> bannerMap[id] }
                            )
                        } else section
                    }

                    is ShopItem.FixedBannersSection -> {
                        if (configSection.type == "FIXEDBANNER") {
                            // Rebuilt like the fixed section in GetShopSectionsUseCase:
                            // deduplicated, unmatched ids dropped, at most four banners, and a
                            // null title becomes an empty string.
                            section.copy(
                                title = configSection.title ?: "",
                                banners = configSection.list
                                    .distinct()
                                    .mapNotNull { id -> bannerMap[id] }
                                    .take(4)
                            )
                        } else section
                    }

                    else -> section
                }
            }
        }

        withContext(Dispatchers.IO) {
            dataStoreHelper.saveShopSections(updatedSections.filterNotNull())
        }


        return ResponseState.Success()
    }
}
