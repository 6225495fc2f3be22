package com.telnorio.ewano.data.usecase.new_shop.main

private class SaveBannerFirstLoginSectionsLambda(
    private val provideBannerFirstLoginUseCase: ProvideBannerFirstLoginUseCase,
    private val sections: ArrayList<Any>
) {
    /**
     * Stores the untyped list through the same saveShopSections call used for shop sections.
     */
    suspend operator fun invoke() {
        provideBannerFirstLoginUseCase.dataStoreHelper.saveShopSections(sections)
    }
}
