/*
 * Describes the navigation action to the car service screen. It carries an optional title and
 * payment callback model, which the navigation library reads through actionId and arguments.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCarServiceFragment(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = R.id.actionToCarServiceFragment

    /**
     * Builds a new Bundle on each read. The payment model is stored as Parcelable if its class
     * implements Parcelable, otherwise as Serializable, and is left out if it implements neither.
     * A null model is stored as null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }
}
