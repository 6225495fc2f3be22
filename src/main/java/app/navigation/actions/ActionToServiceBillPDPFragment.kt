/*
 * Carries the bill details for the service-bill PDP action and writes them into a new Bundle on
 * each arguments read. That Bundle also holds a fixed isFromHistory of false and an empty alias.
 * As a plain class, it has hand-written equals, hashCode and toString that behave like a data
 * class over the eight constructor values. The two constant arguments are folded into hashCode and
 * toString.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToServiceBillPDPFragment(
    val billType: String,
    val billNumber: String,
    val billPayId: String,
    val billAmount: String,
    val billId: String,
    val dueDate: String?,
    val message: String?,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", paymentModel as Serializable?)
            }
            // These two keys are constants rather than properties. Every instance of this action
            // therefore opens the destination as not coming from history and with an empty alias.
            putBoolean("isFromHistory", false)
            putString("alias", "")
            putString("billType", billType)
            putString("billNumber", billNumber)
            putString("billPayId", billPayId)
            putString("billAmount", billAmount)
            putString("billId", billId)
            putString("dueDate", dueDate)
            putString("message", message)
        }
    }

    override val actionId: Int get() {
        return R.id.action_toServiceBillPDPFragment

    }


    /**
     * Compares all eight constructor values. The constant keys are the same for every instance, so
     * they need no check here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToServiceBillPDPFragment) return false

        if (billType != other.billType) return false
        if (billNumber != other.billNumber) return false
        if (billPayId != other.billPayId) return false
        if (billAmount != other.billAmount) return false
        if (billId != other.billId) return false
        if (dueDate != other.dueDate) return false
        if (message != other.message) return false
        if (paymentModel != other.paymentModel) return false

        return true
    }

    override fun hashCode(): Int {
        // isFromHistory is always false and alias is always empty
        var result = false.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + billType.hashCode()
        result = 31 * result + billNumber.hashCode()
        result = 31 * result + billPayId.hashCode()
        result = 31 * result + billAmount.hashCode()
        result = 31 * result + billId.hashCode()
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToServiceBillPDPFragment(isFromHistory=false, alias=, billType=$billType, billNumber=$billNumber, billPayId=$billPayId, billAmount=$billAmount, billId=$billId, dueDate=$dueDate, message=$message, paymentModel=$paymentModel)"
    }

}
