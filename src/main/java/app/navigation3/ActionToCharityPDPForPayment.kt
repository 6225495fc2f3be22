/*
 * Describes the navigation action to the charity detail screen in a payment context. It carries an
 * optional charity entity and payment callback model, and turns both into Bundle entries when the
 * navigation library reads arguments.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Both fields default to null, so ActionToCharityPDPForPayment() is valid and yields a Bundle with
 * both keys mapped to null.
 */
data class ActionToCharityPDPForPayment(
    val charityModel: AllCharitiesEntity? = null,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {
    override val actionId = R.id.actionToCharityPDPForPayment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The charity model is stored as Parcelable when its class implements Parcelable,
            // otherwise as Serializable. If it implements neither, "charityModel" is left out.
            if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putParcelable("charityModel", this.charityModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                result.putSerializable("charityModel", this.charityModel as Serializable?)
            }
            // The payment model follows the same rule independently, so the two keys may use
            // different storage kinds.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}
