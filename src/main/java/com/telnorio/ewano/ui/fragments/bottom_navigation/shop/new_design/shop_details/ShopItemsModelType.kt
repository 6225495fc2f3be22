package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity

/** What a shop row opens: a product's details, or a voucher's. */
enum class ShopItemsModelType { PRODUCT, VOUCHER }

/** The row's kind as the server names it; an unknown or missing name counts as a voucher. */
fun NewShopStoresAddressEntity.getModelType() = ShopItemsModelType.entries.firstOrNull { it.name == modelType } ?: ShopItemsModelType.VOUCHER
