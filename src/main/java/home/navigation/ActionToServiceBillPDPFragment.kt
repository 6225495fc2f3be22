/*
 * Carries a bill's details to the bill payment screen as one navigation action. Each read of
 * arguments builds a new Bundle from the eight constructor values and adds isFromHistory=false and
 * a fixed alias that callers cannot set. equals and hashCode walk the same eight values in the
 * same order, so two actions with equal values are equal and hash alike. toString prints the fixed
 * values too.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToServiceBillPDPFragment(
    public val billType: String,
    public val billNumber: String,
    public val billPayId: String,
    public val billAmount: String,
    public val billId: String,
    public val dueDate: String?,
    public val message: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.actionToServiceBillPDPFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Same runtime type check as the other actions: Parcelable first, then Serializable,
            // and no paymentModel entry at all if IpgCallBackModel is neither.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // These two entries are constants rather than constructor values, so the destination
            // always receives the same values for them from this action.
            result.putBoolean("isFromHistory", false)
            result.putString("alias", "")
            result.putString("billType", this.billType)
            result.putString("billNumber", this.billNumber)
            result.putString("billPayId", this.billPayId)
            result.putString("billAmount", this.billAmount)
            result.putString("billId", this.billId)
            // dueDate and message may be null; the key is still written, holding null, rather than
            // being left out.
            result.putString("dueDate", this.dueDate)
            result.putString("message", this.message)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps subclasses from comparing equal; the identity test above is
        // only a shortcut.
        if (other == null || other::class != ActionToServiceBillPDPFragment::class) return false

        other as ActionToServiceBillPDPFragment
        if ("" != "") return false
        // Kotlin's != on strings calls equals, so actions built from distinct but equal strings
        // still match.
        if (this.billType != other.billType) return false
        if (this.billNumber != other.billNumber) return false
        if (this.billPayId != other.billPayId) return false
        if (this.billAmount != other.billAmount) return false
        if (this.billId != other.billId) return false
        if (this.dueDate != other.dueDate) return false
        if (this.message != other.message) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }

    public override fun hashCode(): Int {
        // Starts from a fixed seed and then folds in each field with the factor 31. A nullable
        // field adds 0 when null, so a null value and a value whose hash is 0 mix in alike, though
        // equals still tells them apart.
        var result = 38347
        result = 31 * result + this.billType.hashCode()
        result = 31 * result + this.billNumber.hashCode()
        result = 31 * result + this.billPayId.hashCode()
        result = 31 * result + this.billAmount.hashCode()
        result = 31 * result + this.billId.hashCode()
        result = 31 * result + (this.dueDate?.hashCode() ?: 0)
        result = 31 * result + (this.message?.hashCode() ?: 0)
        result = 31 * result + (this.paymentModel?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fixed isFromHistory and alias values alongside the fields, matching what arguments
     * writes.
     */
    public override fun toString(): String =
        "ActionToServiceBillPDPFragment(isFromHistory=false, " +
                "alias=, billType=${this.billType}, billNumber=${this.billNumber}, billPayId=${this.billPayId}, " +
                "billAmount=${this.billAmount}, billId=${this.billId}, dueDate=${this.dueDate}, message=${this.message}, " +
                "paymentModel=${this.paymentModel})"
}
