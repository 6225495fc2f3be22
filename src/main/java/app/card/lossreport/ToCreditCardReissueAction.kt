/*
 * Navigation directions to the credit card reissue destination, and they always carry a null
 * address argument. No state tells instances apart, so any two are equal, every hash is 0, and
 * toString is constant.
 */
package app.card.lossreport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

// region Implementation
class ToCreditCardReissueAction : NavDirections {
    // region Arguments
    override val arguments: Bundle get() {
        val emptyResult = Bundle().also { result ->
            val value_of_address = null
            // Whether the null goes in through putParcelable or putSerializable depends on which
            // interface AddressDetailsEntity implements; if it implements neither, the bundle
            // stays empty.
            if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java))
                result.putParcelable("address", value_of_address as Parcelable?) else if (Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java))
                result.putSerializable("address", value_of_address as Serializable?)
        }

        return emptyResult
    }
    // endregion

    // region Destination
    override val actionId: Int get() = 2131361928
    // endregion

    // region Data
    override fun equals(other: Any?): Boolean = if (this === other)
        true
    else other is ToCreditCardReissueAction

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionToCreditCardReissueFragment(address=null)"
    // endregion
}
// endregion
