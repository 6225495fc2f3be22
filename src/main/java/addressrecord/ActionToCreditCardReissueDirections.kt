/*
 * Wraps an optional address entity as the argument of one navigation action, building a new Bundle
 * with it under the key "address" each time arguments is read.
 */
package addressrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import java.io.Serializable

public data class ActionToCreditCardReissueFragment(
    public val address: AddressDetailsEntity?,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_creditCardReissueFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the entity's class, not the value, so a null address is still
            // stored under the key; a class that is neither Parcelable nor Serializable yields an
            // empty Bundle.
            if (Parcelable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                result.putParcelable("address", this.address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AddressDetailsEntity::class.java)) {
                    result.putSerializable("address",
                        this.address as Serializable?)
                }

            return result
        }
}
