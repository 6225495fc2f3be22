/*
 * Saves the shop sections as a JSON array under the shop section key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.google.gson.reflect.TypeToken

class SaveShopSectionsAction(
    private val helper: DataStoreHelper,
    private val sections: List<ShopItem>?,
) {
    suspend fun execute() {
        // Uses the shared shopItemGson from DataStoreHelper.GsonProvider rather than a new Gson,
        // so any settings it has for ShopItem apply here.
        helper.saveAsync(
            key = PreferenceKeys.shopSectionKey,
            value = DataStoreHelper.GsonProvider.shopItemGson.toJson(
                sections,
                object : TypeToken<List<ShopItem>>() {}.type
            )
        )
    }
}
