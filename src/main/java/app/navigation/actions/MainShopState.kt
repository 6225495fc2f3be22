/*
 * Holds every item list of the shop page in one immutable state, each list empty by default.
 */
package app.navigation.actions

import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

/**
 * copy() lets a loader replace one list, such as shopItem, while keeping the others.
 */
data class MainShopState(
    val shopItem: List<ShopItem> = listOf(),
    val sections: List<ShopItem> = listOf(),
    val categories: List<ShopItem> = listOf(),
    val onlineShops: List<ShopItem> = listOf(),
    val offlineShops: List<ShopItem> = listOf(),
    val firstBanners: List<ShopItem> = listOf(),
    val fixedBanners: List<ShopItem> = listOf(),
    val secondBanners: List<ShopItem> = listOf(),
    val faqs: List<ShopItem> = listOf(),
)
