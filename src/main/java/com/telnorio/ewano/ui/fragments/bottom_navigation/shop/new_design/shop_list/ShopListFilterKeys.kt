package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

import android.os.Bundle

// Bundle keys between the shop list and the screens it opens; the details screen reads its shop
// id as ShopDetailsFragmentArgs.shopId.
const val SHOP_ID_KEY = "shopId"
const val TITLE_KEY = "title"
const val FILTER_KEY = "filterItems"
const val BALANCE_MODELS_KEY = "balanceModels"
const val FILTERABLE_TYPE_KEY = "filterableType"
const val FILTERABLE_CHECKED_ID_KEY = "filterableCheckedId"
const val BALANCE_CHECKED_IDS_KEY = "balanceCheckedIds"
const val IS_MULTI_CHOICE = "isMultiChoice"

// Which filter a filter screen edits, sent under FILTERABLE_TYPE_KEY.
const val FILTER_CATEGORY_ID = 1
const val FILTER_SHOP_TYPE_ID = 2
const val FILTER_BALANCE_ID = 3

inline fun optionalBundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)
