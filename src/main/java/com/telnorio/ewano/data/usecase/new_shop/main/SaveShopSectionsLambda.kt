/*
 * Persists the given sections through the data store helper owned by GetShopSectionsUseCase. Any
 * exception thrown while saving propagates to the caller.
 */
package com.telnorio.ewano.data.usecase.new_shop.main

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

/** ذخیره سکشن‌ها در DataStore */
private class SaveShopSectionsLambda(
    private val shopSectionsUseCase: GetShopSectionsUseCase,
    private val sections: ArrayList<ShopItem>
) {
    suspend operator fun invoke() {
        shopSectionsUseCase.dataStoreHelper.saveShopSections(sections)
    }
}
