/*
 * Describes a navigation action to the address record destination that carries the previous
 * address, the new address and two flags. The navigation controller reads actionId to pick the
 * destination and arguments to build the Bundle that destination receives.
 */
package app.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

data class ActionToAddressRecordFragment(
    val beforeAddress: AddressDetailsEntity? = null,
    val allRulesHasBeenRead: Boolean = false,
    val isFromMivaBex:Boolean,
    val newAddress :AddressDetailsEntity
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_address_record_fragment

    /**
     * A fresh Bundle is built on every read, so edits to a returned Bundle never reach this
     * object.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("allRulesHasBeenRead", this@ActionToAddressRecordFragment.allRulesHasBeenRead)
        putBoolean("isFromMivaBex", this@ActionToAddressRecordFragment.isFromMivaBex)
        // The checks look at the declared entity class, not the runtime value, so Parcelable is
        // used whenever the class implements it, and Serializable otherwise.
        if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
            putParcelable("newAddress", newAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
            putSerializable("newAddress", newAddress as Serializable)
        }
        when {
            // beforeAddress may be null, and the nullable casts store null under its key. If the
            // class implements neither interface, this branch throws
            // UnsupportedOperationException.
            Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ->
                putParcelable("beforeAddress", this@ActionToAddressRecordFragment.beforeAddress as Parcelable?)
            Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java) ->
                putSerializable("beforeAddress", this@ActionToAddressRecordFragment.beforeAddress as Serializable?)
            else -> throw UnsupportedOperationException(AddressDetailsEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
