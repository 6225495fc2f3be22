/*
 * Rebuilds the four navigation arguments of the card-manage address screen from a Bundle.
 * fromBundle reads each key in turn. When absent, isFromMivaBex falls back to false and
 * creditInfoData falls back to null. newAddress and beforeAddress must be present, although their
 * stored value may be null. Object arguments are accepted only if their class is Parcelable or
 * Serializable, and this is checked on the class before the value is read.
 */
package addressrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import java.io.Serializable

public data class CardManageAddressRecordFragmentArgs(
    public val newAddress: AddressDetailsEntity?,
    public val beforeAddress: AddressDetailsEntity?,
    public val isFromMivaBex: Boolean,
    public val creditInfoData: ProfileCreditInfoEntity?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CardManageAddressRecordFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own entity classes
            // when the values are read below.
            bundle.setClassLoader(CardManageAddressRecordFragmentArgs::class.java.classLoader)
            val __isFromMivaBex : Boolean
            // A key holding false and a missing key both give false, so the result cannot tell
            // them apart.
            if (bundle.containsKey("isFromMivaBex")) {
                __isFromMivaBex = bundle.getBoolean("isFromMivaBex")
            } else {
                __isFromMivaBex = false
            }
            val __creditInfoData : ProfileCreditInfoEntity?
            if (bundle.containsKey("creditInfoData")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileCreditInfoEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileCreditInfoEntity::class.java)) {
                    // bundle.get returns whatever is stored, so the cast throws ClassCastException
                    // if the key holds another type, while a stored null passes through as null.
                    __creditInfoData = bundle.get("creditInfoData") as ProfileCreditInfoEntity?
                } else {
                    throw UnsupportedOperationException(ProfileCreditInfoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __creditInfoData = null
            }
            val __newAddress : AddressDetailsEntity?
            if (bundle.containsKey("newAddress")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                    __newAddress = bundle.get("newAddress") as AddressDetailsEntity?
                } else {
                    throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, unlike a key mapped to null; for example, a Bundle
                // with newAddress put as null passes this check and yields a null newAddress.
                throw IllegalArgumentException("Required argument \"newAddress\" is missing and does not have an android:defaultValue")
            }
            val __beforeAddress : AddressDetailsEntity?
            if (bundle.containsKey("beforeAddress")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                    __beforeAddress = bundle.get("beforeAddress") as AddressDetailsEntity?
                } else {
                    throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beforeAddress\" is missing and does not have an android:defaultValue")
            }
            // The constructor order differs from the read order: the two addresses come first,
            // then the flag and the credit info.
            return CardManageAddressRecordFragmentArgs(__newAddress, __beforeAddress,
                    __isFromMivaBex, __creditInfoData)
        }
    }
}
