/*
 * Describes navigation to the vehicle price inquiry container and carries only an optional
 * paymentModel. Equality and hashCode are the data class defaults over that one property.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class VehiclePriceInquiryContainerAction(
    val paymentModel: IpgCallBackModel?,
) : NavDirections {
    override val actionId: Int = com.telnorio.ewano.R.id.action_to_vehiclePriceInquiryContainer

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The Bundle gets paymentModel only when IpgCallBackModel implements Parcelable, or
            // else Serializable. With neither, the returned Bundle is empty. A null paymentModel
            // is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionToVehiclePriceInquiryContainerFragment(paymentModel=" + paymentModel + ")"
}
