package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity

/** Navigation actions of the shop details screen, in Safe Args form. */
class ShopDetailsFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** [code] names the screen (WebViewFragmentArgs requires it); the shop details' site button passes none. */
        fun actionShopDcopDetailsFragmentToWebViewFragment(url: String, title: String, code: String = ""): NavDirections =
            Action(R.id.action_shopDcopDetailsFragment_to_webViewFragment, bundleOf("url" to url, "title" to title, "code" to code))

        fun actionShopDcopDetailsFragmentToShopProductDetailsNav(product: NewShopStoresAddressEntity): NavDirections =
            Action(R.id.action_shopDcopDetailsFragment_to_shopProductDetailsNav, bundleOf("product" to product))

        fun actionShopDcopDetailsFragmentToRedeemVoucherDetailsNav(id: Int): NavDirections =
            Action(R.id.action_shopDcopDetailsFragment_to_redeemVoucherDetailsNav, bundleOf("id" to id))
    }
}
