package com.telnorio.ewano.core.data.prefrences

import com.google.gson.reflect.TypeToken

class SaveShopSectionsAction(
    private val helper: DataStoreHelper,
    private val sections: List<ShopSubCategariesResult>?,
) {
    suspend fun execute() {
        helper.saveAsync(
            key = PreferenceKeys.shopSectionKey,
            value = DataStoreHelper.GsonProvider.shopItemGson.toJson(
                sections,
                object : TypeToken<List<ShopSubCategariesResult>>() {}.type
            )
        )
    }
}
