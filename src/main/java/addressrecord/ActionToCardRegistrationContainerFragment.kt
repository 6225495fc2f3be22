/*
 * Describes the navigation action to the card registration container. It carries a caller-supplied
 * title, a null paymentModel and showAddressesStep fixed to true, and it builds a new argument
 * Bundle each time arguments is read. Equality and hashing use only title, because the other two
 * arguments never vary.
 */
package addressrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

import java.io.Serializable

class ActionToCardRegistrationContainerFragment(val title: String?) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Picks the Bundle put method by how IpgCallBackModel is declared. Either branch stores
        // null under "paymentModel", so the key is present but holds no value.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", null as Serializable?)
        }
        result.putBoolean("showAddressesStep", true)
        return result
    }

    override val actionId: Int get() = R.id.action_toCardRegistrationContainerFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match, not an instance check, so an instance of a subclass never
        // equals this one.
        if (other == null || other::class != this::class) return false
        other as ActionToCardRegistrationContainerFragment
        if (this.title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.title?.hashCode() ?: 0
        // paymentModel is always null and adds nothing
        result = 31 * result
        // Folds in the constant showAddressesStep, which toString also prints as a fixed value.
        // For example, two instances titled "A" always hash equally.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCardRegistrationContainerFragment(title=$title, paymentModel=null, showAddressesStep=true)"
    }
}
