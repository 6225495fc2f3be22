/*
 * Describes the navigation action to the package screen. It carries an optional title and payment
 * callback model and converts them into a Bundle for the navigation library.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToPackage(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = R.id.actionToPackage

    override val arguments: Bundle
        get() {
            // Each read builds a fresh Bundle. The payment model is stored as Parcelable first,
            // then as Serializable, and is omitted if its class is neither. A null model is stored
            // as null.
            val result = Bundle()
            result.putString("title", this.title)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}
