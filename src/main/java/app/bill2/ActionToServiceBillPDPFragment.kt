/*
 * Describes a navigation action to the service bill detail screen, carrying nine bill values from
 * the caller plus a payment model that is always null. The navigation library reads actionId and
 * arguments when the action is navigated. equals and hashCode cover the same nine fields, so two
 * actions built from equal values compare equal and hash alike.
 */
package app.bill2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToServiceBillPDPFragment(
    val alias: String,
    val billType: String,
    val billNumber: String,
    val billPayId: String,
    val billAmount: String,
    val billId: String,
    val dueDate: String?,
    val message: String?,
    val isFromHistory: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_service_bill_pdpFragment

    override val arguments: Bundle get() = Bundle().let {
        // paymentModel goes in as null under whichever of Parcelable or Serializable
        // IpgCallBackModel implements; if it implements neither, the key is not written and the
        // receiving screen finds no entry.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            it.putParcelable("paymentModel", null)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            it.putSerializable("paymentModel", null)
        }
        it.putBoolean("isFromHistory", this.isFromHistory)
        it.putString("alias", this.alias)
        it.putString("billType", this.billType)
        it.putString("billNumber", this.billNumber)
        it.putString("billPayId", this.billPayId)
        it.putString("billAmount", this.billAmount)
        it.putString("billId", this.billId)
        // dueDate and message may be null, and putString still stores the key with a null value.
        it.putString("dueDate", this.dueDate)
        it.putString("message", this.message)
        it
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToServiceBillPDPFragment) return false

        if (isFromHistory != other.isFromHistory) return false
        if (alias != other.alias) return false
        if (billType != other.billType) return false
        if (billNumber != other.billNumber) return false
        if (billPayId != other.billPayId) return false
        if (billAmount != other.billAmount) return false
        if (billId != other.billId) return false
        if (dueDate != other.dueDate) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into the running value with a multiplier of 31, in the same order
        // equals checks them; a null dueDate or message adds 0.
        var result = isFromHistory.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + billType.hashCode()
        result = 31 * result + billNumber.hashCode()
        result = 31 * result + billPayId.hashCode()
        result = 31 * result + billAmount.hashCode()
        result = 31 * result + billId.hashCode()
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        // paymentModel is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionToServiceBillPDPFragment(" +
                "isFromHistory=$isFromHistory, " +
                "alias=$alias, " +
                "billType=$billType, " +
                "billNumber=$billNumber, " +
                "billPayId=$billPayId, " +
                "billAmount=$billAmount, " +
                "billId=$billId, " +
                "dueDate=$dueDate, " +
                "message=$message, " +
                "paymentModel=null" +
                ")"
    }
}
