/*
 * Navigation directions from the charity list to the charity detail screen. They carry the chosen
 * charity, possibly null, and a payment model that is always null as Bundle arguments.
 */
package app.charity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class CharityToPdpAction(
        val charityModel: AllCharitiesEntity? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_CharityFragment_to_CharityPDPFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // At runtime this checks whether the entity class is Parcelable or Serializable
                // and stores the charity with the matching Bundle method. If it is neither, the
                // charityModel key is left out.
                if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                    result.putParcelable("charityModel", charityModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
                    result.putSerializable("charityModel", charityModel as Serializable?)
                }
                // The paymentModel key is written with a null value only when IpgCallBackModel is
                // Parcelable or Serializable; otherwise it is left out.
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    result.putParcelable("paymentModel", null as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    result.putSerializable("paymentModel", null as Serializable?)
                }
                return result
            }

        // The payment model is always null here
        override fun hashCode(): Int = (charityModel?.hashCode() ?: 0) * 31

        /**
         * The text reports the null payment model, matching the null that arguments stores.
         */
        override fun toString(): String =
            "ActionCharityFragmentToCharityPDPFragment(charityModel=$charityModel, paymentModel=null)"
    }
