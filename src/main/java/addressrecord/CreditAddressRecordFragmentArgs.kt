/*
 * Rebuilds the address-record screen's arguments from a navigation Bundle. fromBundle reads each
 * key and falls back to defaults for the optional ones. It throws when the required beforeAddress
 * key is absent, then hands all four values to the data class constructor, whose generated equals
 * and copy cover every field.
 */
package addressrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity

import java.io.Serializable

data class CreditAddressRecordFragmentArgs(
    val beforeAddress: AddressDetailsEntity?,
    val allRulesHasBeenRead: Boolean,
    val isFromMivaBex: Boolean,
    val newAddress: AddressDetailsEntity?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditAddressRecordFragmentArgs {
            // Set before any read so the Bundle can unmarshal AddressDetailsEntity with the app's
            // class loader rather than the system one.
            bundle.setClassLoader(CreditAddressRecordFragmentArgs::class.java.classLoader)
            // A missing key gives false, while a present key returns its stored value.
            val __allRulesHasBeenRead: Boolean =
                if (bundle.containsKey("allRulesHasBeenRead")) {
                    bundle.getBoolean("allRulesHasBeenRead")
                } else {
                    false
                }
            val __isFromMivaBex: Boolean =
                if (bundle.containsKey("isFromMivaBex")) {
                    bundle.getBoolean("isFromMivaBex")
                } else {
                    false
                }
            val __newAddress: AddressDetailsEntity?
            if (bundle.containsKey("newAddress")) {
                // The check fails only if AddressDetailsEntity is neither Parcelable nor
                // Serializable. In that case the read throws instead of returning a value.
                if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)
                ) {
                    // If the stored value has another type, this cast throws ClassCastException. A
                    // stored null passes through as null.
                    __newAddress = bundle.get("newAddress") as AddressDetailsEntity?
                } else {
                    throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // newAddress is optional, so an absent key leaves it null.
                __newAddress = null
            }
            val __beforeAddress: AddressDetailsEntity?
            if (bundle.containsKey("beforeAddress")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)
                ) {
                    __beforeAddress = bundle.get("beforeAddress") as AddressDetailsEntity?
                } else {
                    throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only the key's presence is required. A Bundle holding "beforeAddress" mapped to
                // null still yields null, while a Bundle without the key ends in this exception.
                throw IllegalArgumentException("Required argument \"beforeAddress\" is missing and does not have an android:defaultValue")
            }
            return CreditAddressRecordFragmentArgs(beforeAddress = __beforeAddress,
                    allRulesHasBeenRead = __allRulesHasBeenRead, isFromMivaBex =
                    __isFromMivaBex, newAddress = __newAddress)
        }
    }
}
