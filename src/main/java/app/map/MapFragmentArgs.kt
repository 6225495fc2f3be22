/*
 * Rebuilds MapFragment's navigation arguments from a Bundle, giving every absent key a default of
 * false or null. fromBundle sets the class loader first, reads the flags, casts the two address
 * entries to AddressDetailsEntity and takes the two Parcelable values as they are.
 */
package app.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

/**
 * Navigation arguments for [MapFragment]
 */

data class MapFragmentArgs(
    val allRulesHasBeenRead: Boolean = false,
    val isFromMivaBex:Boolean = false,
    val address: AddressDetailsEntity? = null,
    val addressEntity: AddressDetailsEntity? = null,
    val isFromSignup: Boolean = false,
    val updateProfileInfo: Boolean = false,
    val isFromCreditShop: Boolean = false,
    val creditItem: Parcelable? = null,
    val shopCredit: Parcelable? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // This must run before any read, so that app classes such as AddressDetailsEntity can
            // be unmarshalled from the Bundle.
            bundle.setClassLoader(MapFragmentArgs::class.java.classLoader)
            val __allRulesHasBeenRead : Boolean
            // An absent key and a stored false both give false, so an empty Bundle yields false.
            if (bundle.containsKey("allRulesHasBeenRead")) {
                __allRulesHasBeenRead = bundle.getBoolean("allRulesHasBeenRead")
            } else {
                __allRulesHasBeenRead = false
            }
            val __isFromMivaBex : Boolean
            if (bundle.containsKey("isFromMivaBex")) {
                __isFromMivaBex = bundle.getBoolean("isFromMivaBex")
            } else {
                __isFromMivaBex = false
            }
            val __address : AddressDetailsEntity?
            if (bundle.containsKey("address")) {
                // Only the declared class is checked here. If the stored value is of another type,
                // the cast throws ClassCastException, and a stored null yields null.
                if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                    __address = bundle.get("address") as AddressDetailsEntity?
                } else {
                    throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __address = null
            }
            // Unlike address, this entry has no containsKey or type check, so an absent key also
            // gives null.
            @Suppress("DEPRECATION")
            val __addressEntity = bundle.get("addressEntity") as AddressDetailsEntity?
            return MapFragmentArgs(
                __allRulesHasBeenRead, __isFromMivaBex, __address, __addressEntity,
                bundle.getBoolean("isFromSignup", false),
                bundle.getBoolean("updateProfileInfo", false),
                bundle.getBoolean("isFromCreditShop", false),
                bundle.getParcelable("creditItem"),
                bundle.getParcelable("shopCredit")
            )
        }
    }
}
