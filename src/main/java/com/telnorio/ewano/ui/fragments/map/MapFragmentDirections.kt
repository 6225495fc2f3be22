/*
 * Builds the map screen's navigation to the address form, to the credit-shop address form, or to
 * credit inquiry. The plain address action is mutable, so the caller fills in the picked location
 * and flags before navigating.
 */
package com.telnorio.ewano.ui.fragments.map

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity

/** Navigation actions of the map screen, in Safe Args form. */
class MapFragmentDirections private constructor() {
    /** To the address form; the caller sets the picked location and address before navigating. */
    class ActionMapFragmentToAddressFragment : NavDirections {
        /**
         * Null until the caller sets the picked location, and sent as null if left unset.
         */
        var geoEntity: GeoEntity? = null
        /**
         * Stored under the key "addressDetailsArgs".
         */
        var _addressDetailsArgs: AddressDetailsEntity? = null
        var isFromSignup: Boolean = false
        var updateProfileInfo: Boolean = false
        override val actionId: Int = R.id.action_mapFragment_to_addressFragment
        /**
         * Rebuilt on every read, so it always reflects the fields' current values.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "geoEntity" to geoEntity, "addressDetailsArgs" to _addressDetailsArgs,
                "isFromSignup" to isFromSignup, "updateProfileInfo" to updateProfileInfo
            )
    }

    /**
     * A plain action and bundle pair, private so that only the companion can create it.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Each call returns a new instance with null values and false flags.
         */
        fun actionMapFragmentToAddressFragment() = ActionMapFragmentToAddressFragment()

        /**
         * Each value must be of a type that bundleOf accepts, or the call throws. The enum goes in
         * as a Serializable.
         */
        fun actionMapFragmentToAddressFragmentCreditShop(
            creditItem: Parcelable,
            profileUpdateType: ProfileUpdateType,
            address: AddressDetailsEntity,
            isFromSignup: Boolean
        ): NavDirections = Action(
            R.id.action_mapFragment_to_addressFragmentCreditShop,
            bundleOf(
                "creditItem" to creditItem, "profileUpdateType" to profileUpdateType,
                "address" to address, "isFromSignup" to isFromSignup
            )
        )

        /**
         * This action carries no arguments.
         */
        fun actionMapFragmentToCreditInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_creditInquiryFragment)
    }
}
