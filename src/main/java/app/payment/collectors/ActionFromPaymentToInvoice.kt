/*
 * Describes the move from the payment screen to the invoice screen, carrying transaction ids, an
 * invoice type and its name. The arguments getter also writes two flags that are always false and
 * a transaction entity that is always null. The equals, hashCode and toString methods treat those
 * fixed values the same way, so they never make two instances differ.
 */
package app.payment.collectors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import navargs.ToStringHelper

public class ActionFromPaymentToInvoice(
    public val transActionId: Array<String?>?,
    public val invoiceType: String,
    public val invoiceTypeName: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_paymentFragment_to_invoiceFragment

    public override val arguments: Bundle
        get() {
            // Both flags are always passed as false. The toString output reports them as false
            // too.
            val result: Bundle = ToStringHelper.bundleWithBooleans("isNeedUpdateProfile", "isFromTransactionList",
                    false, false)
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // The check looks at the entity class, not at a value. Whichever interface it
            // implements decides how the null "transactionEntity" entry is written. If it
            // implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                val value: Parcelable? = null
                result.putParcelable("transactionEntity", value)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                val value: Serializable? = null
                result.putSerializable("transactionEntity", value)
            }
            // A null array is stored as is. A reader of the Bundle has to allow for a missing
            // array.
            result.putStringArray("transActionId", this.transActionId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionFromPaymentToInvoice) return false
        if (this.invoiceType != other.invoiceType) return false
        if (this.invoiceTypeName != other.invoiceTypeName) return false
        // Arrays.equals compares contents, so separate arrays holding equal strings count as
        // equal. Two null arrays are also equal.
        if (!java.util.Arrays.equals(this.transActionId, other.transActionId)) return false
        return true
    }

    public override fun hashCode(): Int {
        var result : Int = this.invoiceType.hashCode()
        result = (31 * result + this.invoiceTypeName.hashCode())
        result = (31 * result + java.util.Arrays.hashCode(this.transActionId))
        // The constant terms match the fixed flags and never vary, so the hash stays consistent
        // with equals.
        result = (31 * result + false.hashCode())
        result = (31 * result + false.hashCode())
        // The last multiply adds nothing for the entity, which is always null.
        result = (31 * result)
        return result
    }

    public override fun toString(): String {
        return "ActionFromPaymentToInvoice(invoiceType=" + this.invoiceType + ", invoiceTypeName=" +
            this.invoiceTypeName + ", transActionId=" + java.util.Arrays.toString(this.transActionId) +
            ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
