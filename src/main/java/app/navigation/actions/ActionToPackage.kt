/*
 * Describes navigation to the packages destination as a NavDirections value. actionId names the
 * action. arguments builds a new Bundle on every read, holding the nullable title and an optional
 * payment callback model.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToPackage(
    val title: String?,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("title", this@ActionToPackage.title)
            // Parcelable is checked before Serializable. If IpgCallBackModel implements neither,
            // paymentModel is left out of the Bundle with no error.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", this@ActionToPackage.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", this@ActionToPackage.paymentModel as Serializable?)
            }
        }
    }

    override val actionId: Int get() {
        return R.id.action_to_packages

    }


}
