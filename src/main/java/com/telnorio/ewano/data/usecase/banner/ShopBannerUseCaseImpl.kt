/*
 * Returns shop UI elements for the requested banner ids. The repository is loaded once and the
 * mapped list is reused afterward. Loading waits for the first non-Loading state and uses it only
 * if it is a Success. It keeps banners whose status is ACTIVE and maps them in the order of the
 * requested ids.
 */
package com.telnorio.ewano.data.usecase.banner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.banner.toBannerEntity
import com.telnorio.ewano.core.data.repository.banner.BannerRepository
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase

import kotlinx.coroutines.flow.first

class ShopBannerUseCaseImpl(
    private val bannerRepository: BannerRepository,
) : ShopBannerUseCase {

    private val TAG = "ShopBannerUseCaseImpl"
    private var cachedList: List<ShopUIElementsEntity> = emptyList()

    override suspend fun getShopBanners(bannerIds: List<String>): List<ShopUIElementsEntity> {
        if (bannerIds.isEmpty()) return emptyList()

        // The cached list is returned whatever ids are requested. An empty result leaves the cache
        // empty, so the next call fetches again.
        if (cachedList.isNotEmpty()) {
            return cachedList
        }

        // A state that is not Success, such as Error, yields an empty list and caches nothing.
        val state = bannerRepository.getShopBanners()
            .first { it !is ResponseState.Loading } as? ResponseState.Success<*>
            ?: return emptyList()

        val response = state.data as NewHomeBannerEntity?

        // Step 1: Filter only ACTIVE banners
        val activeBanners = response?.result
            ?.filter { it.status == "ACTIVE" }
            ?: emptyList()

        // Step 2: Match banner IDs and map to ShopUIElementsEntity
        val ones = bannerIds.mapNotNull { id ->
            val found = activeBanners.find { it.id == id }
            found?.toBannerEntity()
        }
        cachedList = ones
        return ones
    }

}
