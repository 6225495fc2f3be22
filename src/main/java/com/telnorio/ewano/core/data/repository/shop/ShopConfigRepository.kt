/*
 * Declares a local-only read of the shop configuration, which may return null.
 */
package com.telnorio.ewano.core.data.repository.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity

interface ShopConfigRepository {

    fun getShopConfigFromLocal(): ShopConfigEntity?
}
