/*
 * Navigation action whose single argument is an optional payment callback model, stored under
 * "paymentModel" as a Parcelable or Serializable depending on which interface IpgCallBackModel
 * implements. Equality, hashing and the text form all derive from that model alone.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToCylaVan(

    val paymentModel: IpgCallBackModel?

) : NavDirections {
    override val actionId: Int get() {
        return 2131361905
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        // Even a null model is put under the key, because the branch is chosen from the class
        // rather than the value.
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
        return "ActionToCylaVanFragment(paymentModel=$paymentModel)"
    }
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is ActionToCylaVan) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }


}
