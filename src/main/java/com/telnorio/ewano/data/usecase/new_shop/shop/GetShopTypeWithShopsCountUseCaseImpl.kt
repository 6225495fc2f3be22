/*
 * Counts shops per type for exactly two filter types, QR and ONLINE, and returns them as
 * unselected filter items. Every type string of every shop is pooled and counted, so a shop that
 * lists a type twice counts twice. Types other than these two are ignored.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop

import android.util.Log
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopTypeWithShopsCountUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase

class GetShopTypeWithShopsCountUseCaseImpl(
    private val shopUseCase: ShopUseCase
) : GetShopTypeWithShopsCountUseCase {

    private val TAG = "GetShopTypeWithShopsCountUseCaseImpl"

    override suspend fun getShopTypes(): List<GeneralShopFilterItem> {
        val shops = shopUseCase.getShops()
        val allTypes = mutableListOf<String>()

        // همه‌ی type هارو جمع کن
        shops.forEach { shop ->
            allTypes.addAll(shop.type)
        }

        // تبدیل به نقشه‌ی تعداد
        val typeCountMap = allTypes.groupingBy { it }.eachCount()

        // فقط دو مورد خاص
        val shopTypeList = listOf("QR", "ONLINE")

        // For example, shops with types [QR], [QR, ONLINE] and [] give QR a count of 2 and ONLINE
        // a count of 1; a type that never appears gets 0.
        val result = shopTypeList.map { type ->
            GeneralShopFilterItem(
                id = type,
                title = type,
                count = typeCountMap[type] ?: 0,
                isSelected = false // همه selected=false
            )
        }

        Log.i(TAG, "✅ ${result}")
        return result
    }
}
