/*
 * Describes navigation along action_to_ServiceBillPDPFragment with a bill's type, number, pay id,
 * amount and id, an optional due date and message, and an optional payment model. Besides these,
 * arguments always sends isFromHistory as false and a fixed alias, which no constructor parameter
 * can change. hashCode folds those constants in first so that its layout follows the full argument
 * list. equals compares only the eight constructor values, and the constants never differ, so the
 * two stay consistent.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToServiceBillPDPFragment(
    public val billType: String,
    public val billNumber: String,
    public val billPayId: String,
    public val billAmount: String,
    public val billId: String,
    public val dueDate: String?,
    public val message: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_ServiceBillPDPFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // paymentModel is stored as Parcelable when its class implements it, otherwise as
            // Serializable. Nothing is written for this key if neither applies.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // These fixed values are sent for every instance, so the destination receives them as
            // if they had been passed in.
            result.putBoolean("isFromHistory", false)
            result.putString("alias", "")
            result.putString("billType", this.billType)
            result.putString("billNumber", this.billNumber)
            result.putString("billPayId", this.billPayId)
            result.putString("billAmount", this.billAmount)
            result.putString("billId", this.billId)
            result.putString("dueDate", this.dueDate)
            result.putString("message", this.message)
            return result
        }

    /**
     * Values are folded in argument order with multiplier 31, starting from the two constants.
     * Every instance shares that prefix, so only the constructor values make hashes differ.
     */
    public override fun hashCode(): Int {
        // 1237 is the hash of isFromHistory = false
        var result = 1237
        result = 31 * result + ("".hashCode())
        result = 31 * result + (billType?.hashCode() ?: 0)
        result = 31 * result + (billNumber?.hashCode() ?: 0)
        result = 31 * result + (billPayId?.hashCode() ?: 0)
        result = 31 * result + (billAmount?.hashCode() ?: 0)
        result = 31 * result + (billId?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    /**
     * The fixed isFromHistory and alias values are left out because they are the same for every
     * instance.
     */
    public override fun equals(other: Any?): Boolean {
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

    public override fun toString(): String =
        "ActionToServiceBillPDPFragment(isFromHistory=false, alias=, billType=$billType, billNumber=$billNumber, billPayId=$billPayId, billAmount=$billAmount, billId=$billId, dueDate=$dueDate, message=$message, paymentModel=$paymentModel)"
}
