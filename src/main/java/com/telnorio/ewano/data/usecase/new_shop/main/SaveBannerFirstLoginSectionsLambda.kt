/*
 * Persists the given shop sections through the data store helper exposed by
 * ProvideBannerFirstLoginUseCase. Failures are not caught here, so they reach the caller.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

private class SaveBannerFirstLoginSectionsLambda(
    private val provideBannerFirstLoginUseCase: ProvideBannerFirstLoginUseCase,
    private val sections: ArrayList<ShopItem>
) {
    suspend operator fun invoke() {
        provideBannerFirstLoginUseCase.dataStoreHelper.saveShopSections(sections)
    }
}
