/*
 * Declares a suspending fetch of shop types as GeneralShopFilterItem values for filtering.
 */
package com.telnorio.ewano.core.domain.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem

interface GetShopTypeWithShopsCountUseCase {
    suspend fun getShopTypes(): List<GeneralShopFilterItem>
}
