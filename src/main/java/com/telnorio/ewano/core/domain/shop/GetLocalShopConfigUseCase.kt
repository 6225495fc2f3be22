/*
 * Returns a nullable ShopConfigEntity, so every caller must handle null.
 */
package com.telnorio.ewano.core.domain.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity

interface GetLocalShopConfigUseCase {
    fun get(): ShopConfigEntity?
}
