package com.telnorio.ewano.data.usecase.new_shop.main

/** ذخیره سکشن‌ها در DataStore */
private class SaveShopSectionsLambda(
    private val shopSectionsUseCase: GetShopSectionsUseCase,
    private val sections: ArrayList<ShopDeepItem>
) {
    /**
     * Writes the list given at construction through the use case's data store helper, with no
     * filtering or copying here.
     */
    suspend operator fun invoke() {
        shopSectionsUseCase.dataStoreHelper.saveShopSections(sections)
    }
}
