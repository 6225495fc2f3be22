package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the plate OTP screen: the mobile number the code was sent to.
 */
data class AddPlateOtpFragmentArgs(val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPlateOtpFragmentArgs {
            require(bundle.containsKey("phoneNumber")) { "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue" }
            return AddPlateOtpFragmentArgs(requireNotNull(bundle.getString("phoneNumber")) { "Argument \"phoneNumber\" is marked as non-null but was passed a null value." })
        }
    }
}
