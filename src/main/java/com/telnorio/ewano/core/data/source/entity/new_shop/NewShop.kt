package com.telnorio.ewano.core.data.source.entity.new_shop

/**
 * Shop record; categoriesName is mutable and optional, filled apart from categories.
 */
data class NewShop(
    val id: String,
    val title: String,
    val iconUrl: String,
    val labels: List<String>,
    val tags: List<String>,
    val balances: List<NewShopBalance>,
    val categories: List<String>,
    var categoriesName: List<String>? = null,
    val about: NewShopAbout?,
    val type: List<String>,
    val branches: List<NewShopBranch>,
    val code: String?,
    // The online shop's address (ONLINE shops) and the shop's store rows, shown by its details screen.
    val shopOnlineLink: String = "",
    val data: List<NewShopStoresAddressEntity> = emptyList(),
    val newShopStatus: String
)
