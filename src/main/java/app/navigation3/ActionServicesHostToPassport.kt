/*
 * Navigation action carrying an optional payment callback model. The bundle stores it under
 * "paymentModel" with putParcelable or putSerializable, picked by which interface IpgCallBackModel
 * implements. Equality and hashing use only that model.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionServicesHostToPassport(

    val paymentModel: IpgCallBackModel?

) : NavDirections {
    override val actionId: Int get() {
        return 2131362077
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test looks at the class, not the value, so a null model is still written under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable?)
        }
        return result
    }
    override fun hashCode(): Int  {
        return paymentModel?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "ActionServicesHostFragmentToPassportFragment(paymentModel=$paymentModel)"
    }
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is ActionServicesHostToPassport) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }


}
