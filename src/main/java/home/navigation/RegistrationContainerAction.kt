/*
 * Navigation directions to the registration container, with an optional title and payment model.
 * showAddressesStep is not a field but is always written as false, and equality, the hash and
 * toString all reflect that constant.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class RegistrationContainerAction(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_registrationContainer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationContainerAction) return false
        if (title != other.title) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null title is stored as a null string under the title key.
        result.putString("title", this.title)
        // paymentModel goes in as Parcelable if its class allows it, otherwise as Serializable,
        // and otherwise it is not put at all.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable?)
        }
        result.putBoolean("showAddressesStep", false)
        return result
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        // false.hashCode() is 1237. For example, a null title and a null model give
        // (0·31+0)·31+1237 = 1237.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToRegistrationContainer(title=$title, paymentModel=$paymentModel, showAddressesStep=false)"
    }
}
