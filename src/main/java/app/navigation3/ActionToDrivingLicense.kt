/*
 * Describes a navigation action to the driving licence screen that carries an optional payment
 * callback model. The action id is fixed, and the arguments bundle is rebuilt on every read. The
 * storage method is chosen by checking the model's declared class at runtime: Parcelable first,
 * then Serializable, and if it is neither the bundle stays empty.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToDrivingLicense (
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = 2131362075

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the class, not the value. A null paymentModel is therefore still
            // stored under "paymentModel", as a null entry.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    /**
     * The label is a fixed string and does not include this class's own name.
     */
    override fun toString(): String =
        "ActionServicesHostFragmentToDrivingLicenseFragment(paymentModel=$paymentModel)"
}
