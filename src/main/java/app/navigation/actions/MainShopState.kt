package app.navigation.actions

/**
 * Every list defaults to empty, so a fresh state renders nothing rather than holding nulls.
 */
data class MainShopState(
    val shopItem: List<MainShopBasic> = listOf(),
    val sections: List<MainShopHor> = listOf(),
    val categories: List<MainShopGrid> = listOf(),
    val onlineShops: List<MainShopCarousel> = listOf(),
    val offlineShops: List<MainShopCarousel> = listOf(),
    val firstBanners: List<MainShopBanner> = listOf(),
    val fixedBanners: List<MainShopBanner> = listOf(),
    val secondBanners: List<MainShopBanner> = listOf(),
    val faqs: List<MainShopFAQs> = listOf(),
)
