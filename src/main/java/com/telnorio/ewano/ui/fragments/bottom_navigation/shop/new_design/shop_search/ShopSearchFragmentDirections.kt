/*
 * Builds the NavDirections for the search screen's three targets, each carrying its single
 * argument in a Bundle.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the shop search screen, in Safe Args form. */
class ShopSearchFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Uses the same key as SHOP_ID_KEY, which the details screen reads.
         */
        fun actionToShopDetails(shopId: String): NavDirections =
            Action(R.id.action_to_shopDetails, bundleOf("shopId" to shopId))

        fun actionShopSearchFragmentToShopCategoryListFragment(categoryId: String): NavDirections =
            Action(R.id.action_shopSearchFragment_to_shopCategoryListFragment, bundleOf("categoryId" to categoryId))

        /**
         * ShopTagListFragment reads this "tag" as its title and as its filter's tag.
         */
        fun actionShopSearchFragmentToShopTagListFragment(tag: String): NavDirections =
            Action(R.id.action_shopSearchFragment_to_shopTagListFragment, bundleOf("tag" to tag))
    }
}
