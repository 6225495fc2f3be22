package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

/**
 * Events that the shop list's filter screens send back to the list through
 * ShopListViewModel.filterEventsChannel.
 */
sealed interface ShopListSelectionEvent {
    /** A filter was applied: the list reloads and the filter screen closes. */
    object DismissFilters : ShopListSelectionEvent
}

sealed interface DemandShopSelectionEvent<T> : ShopListSelectionEvent {
    /** Every shop is selected, so no shop filter applies. */
    class SelectAll<T> : DemandShopSelectionEvent<T>

    data class SelectionChanged<T>(val itemIds: Set<T>?) : DemandShopSelectionEvent<T>
}

sealed interface OkEvent : ShopListSelectionEvent {
    object DemandShopSelection : OkEvent
}
