/*
 * Builds the PrivoTo product details screen's navigation to the next screen, carrying the product
 * and the gift card item in one bundle.
 */
package com.telnorio.ewano.ui.fragments.privoTo.privoToDetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity

/** Navigation actions of the PrivoTo product details, in Safe Args form. */
class PrivoToPDPFragmentDirections private constructor() {
    /**
     * A plain action and bundle pair, private so that only the companion can create it.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * giftProductItem is typed only as Parcelable, so any parcelable is accepted here.
         */
        fun actionPrivoToPDPFragmentToPrivoToPDPPreFragment(
            giftProductItem: Parcelable,
            giftCardItem: GiftProductItemsEntity
        ): NavDirections = Action(
            R.id.action_privoToPDPFragment_to_privoToPDPPreFragment,
            bundleOf("giftProductItem" to giftProductItem, "giftCardItem" to giftCardItem)
        )
    }
}
