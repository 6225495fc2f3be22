/*
 * Reads the stored shop config through the local config use case held by GetShopSectionsUseCase,
 * and passes a null result through unchanged.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopConfigEntity

/** واکشی Config فروشگاه از لوکال */
private class GetLocalShopConfigLambda(
    private val shopSectionsUseCase: GetShopSectionsUseCase
) {
    suspend operator fun invoke(): ShopConfigEntity? =
        shopSectionsUseCase.getLocalShopConfigUseCase.get()
}
