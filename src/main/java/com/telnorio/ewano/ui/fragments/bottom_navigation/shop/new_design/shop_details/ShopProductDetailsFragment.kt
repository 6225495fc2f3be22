package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import app.helpers.setDebouncedClickListener
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.databinding.FragmentShopProductDetailsBinding
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * A shop's product: the destination that a PRODUCT row of the shop details screen opens with the row as its "product"
 * argument (ShopDetailsFragmentDirections.actionShopDcopDetailsFragmentToShopProductDetailsNav). Shows the product's
 * title, address and phone.
 */
class ShopProductDetailsFragment : BaseFragment(R.layout.fragment_shop_product_details) {
    val binding by viewBinding(FragmentShopProductDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = BundleCompat.getParcelable(requireArguments(), "product", NewShopStoresAddressEntity::class.java)!!
        binding.header.titleText.text = product.shopTitle
        binding.header.backView.setDebouncedClickListener { findNavController().popBackStack() }
        binding.address.text = product.address
        binding.phone.text = product.shopPhone
    }
}
