/*
 * Navigation action to the charity detail screen used for payment, carrying a charity entity and a
 * payment callback model. Each read of arguments creates a Bundle and stores each model on its
 * own, choosing Parcelable or Serializable storage from its class.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCharityPDPForPayment(
    val charityModel: AllCharitiesEntity? = null,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId: Int = R.id.action_to_charityPdpForPayment

    /**
     * Silences compiler warnings on the casts, which are guarded by the class checks below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null charityModel is still written under its key; only a class implementing
            // neither interface drops the key.
            if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putParcelable("charityModel", this.charityModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putSerializable("charityModel", this.charityModel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}
