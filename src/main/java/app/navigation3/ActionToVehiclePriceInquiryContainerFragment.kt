/*
 * Describes navigation along action_to_vehiclePriceInquiryContainerFragment, passing only an
 * optional payment model. Each arguments read builds a new Bundle. Equality and hashing use
 * paymentModel alone, so a null model hashes to 0 and equals any other instance with a null model.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToVehiclePriceInquiryContainerFragment(
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_vehiclePriceInquiryContainerFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable because a class may implement both. The cast
            // only picks the setter, and a null model is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    public override fun hashCode(): Int = paymentModel?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToVehiclePriceInquiryContainerFragment) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String =
        "ActionToVehiclePriceInquiryContainerFragment(paymentModel=$paymentModel)"
}
