/*
 * Returns the shops from the locally stored shop config whose title equals the trimmed query,
 * ignoring case, and an empty list otherwise.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.domain.new_shop.shop.SearchShopsUseCase

class SearchShopsUseCaseImpl(
    private val shopConfigRepository: ShopConfigRepository,
) : SearchShopsUseCase {

    private val TAG = "SearchShopsUseCaseImpl"

    override suspend fun searchShop(query: String): List<NewShop> {

        // A blank query, such as only spaces, gives no shops and never reads the config.
        if (query.isBlank()) return emptyList()

        val searchText = query.trim()
        // A missing local config also gives an empty list.
        val shopConfig = shopConfigRepository.getShopConfigFromLocal()?: return emptyList()
        val allShops = shopConfig.shops

        allShops.size

        val matchedShops = allShops.filter {
            // Only whole titles match: the query " shop a " finds "Shop A" but not "Shop AB".
            it.title.equals(searchText, ignoreCase = true)
        }

        matchedShops.size

        return matchedShops
    }
}
