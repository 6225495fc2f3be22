package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import shopdetails.MoreButtonClickAction

/**
 * Events of the shop details view model: a tab to show, or a state of the shop's loading.
 */
sealed class ShopDetailsFragmentEvents {
    data class MoreButtonClick(val tab: MoreButtonClickAction) : ShopDetailsFragmentEvents()
    data class ResponseEvents(val state: ResponseState<NewShop>) : ShopDetailsFragmentEvents()
}
