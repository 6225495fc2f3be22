/*
 * Describes the move to the invoice screen as a NavDirections value. The three constructor values,
 * two fixed flags and an empty transactionEntity slot are packed into the argument Bundle. A fixed
 * action id selects the destination. equals, hashCode and toString use the same fields, so two
 * instances match whenever both strings and the contents of the id array match.
 */
package shop.order.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

public class ActionToInvoice(
    public val transActionId: Array<String>?,
    public val invoiceType: String,
    public val invoiceTypeName: String,
) : NavDirections {
    /**
     * Fixed navigation action id that does not depend on any constructor value.
     */
    public override val actionId: Int
        get() = 2131361956

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoice) return false
        if (this.invoiceType != other.invoiceType) return false
        if (this.invoiceTypeName != other.invoiceTypeName) return false
        // Arrays are compared by content, matching hashCode.
        if (!this.transActionId.contentEquals(other.transActionId)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + transActionId.contentHashCode()
        // These mirror the constant isNeedUpdateProfile and isFromTransactionList entries in
        // arguments, so they add the same amount for every instance and never make two instances
        // differ.
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        // transactionEntity is always null and adds nothing
        result = 31 * result
        return result
    }

    override fun toString(): String =
        "ActionToInvoice(invoiceType=$invoiceType, invoiceTypeName=$invoiceTypeName, transActionId=${transActionId.contentToString()}, isNeedUpdateProfile=false, isFromTransactionList=true, transactionEntity=null)"

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // A null array is stored under the key as a null entry rather than being left out.
            result.putStringArray("transActionId", this.transActionId)
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", true)
            // The Bundle call is picked by which interface the entity class implements; if it
            // implements neither, no transactionEntity key is written.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", null as Serializable?)
            }
            return result
        }
}
