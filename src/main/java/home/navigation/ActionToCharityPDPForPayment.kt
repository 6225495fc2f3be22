/*
 * Describes the navigation action to the charity page in payment mode. Only the payment callback
 * model is supplied, and the charityModel argument is always written as null. The Bundle is
 * rebuilt on each read of arguments.
 */
package home.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public data class ActionToCharityPDPForPayment(
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_toCharityPdpForPayment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            // charityModel has no property here. The type check only decides which Bundle method
            // records the key, so the Bundle holds charityModel with a null value whenever
            // AllCharitiesEntity is Parcelable or Serializable.
            if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putParcelable("charityModel", null)
            } else if (Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putSerializable("charityModel", null)
            }
            // paymentModel follows the same rule: Parcelable is preferred, then Serializable. A
            // null model is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    // charityModel is always passed as null
    public override fun toString(): String =
        "ActionToCharityPDPForPayment(charityModel=null, paymentModel=$paymentModel)"
}
