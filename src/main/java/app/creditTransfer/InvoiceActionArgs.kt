/*
 * Describes navigation to the invoice screen. It carries the transaction ids, the invoice type and
 * its name, and it fixes isNeedUpdateProfile and isFromTransactionList to false and
 * transactionEntity to null. equals, hashCode and toString reflect the same three fields and treat
 * the id array by content.
 */
package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class InvoiceActionArgs(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_invoiceFragment
    }
    /**
     * Builds a new Bundle on each read, so changes to one returned Bundle never reach the next.
     */
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("isNeedUpdateProfile", false)
        __result.putBoolean("isFromTransactionList", false)
        __result.putString("invoiceType", this.invoiceType)
        // The Parcelable check runs first, so the transactionEntity key is present and holds null.
        // If the entity type is neither Parcelable nor Serializable, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            __result.putParcelable("transactionEntity", null)
        } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            __result.putSerializable("transactionEntity", null)
        }
        __result.putStringArray("transActionId", this.transActionId)
        __result.putString("invoiceTypeName", this.invoiceTypeName)
        return __result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as InvoiceActionArgs
        if (invoiceType != other.invoiceType) return false
        // Compared by content, so two distinct arrays holding the same ids match, and two null
        // arrays match each other.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        if (null != null) return false
        return true
    }
    override fun hashCode(): Int{
        var result = invoiceType.hashCode()
        // contentHashCode gives 0 for a null array, which agrees with how equals treats two nulls.
        result = 31 * result + (transActionId.contentHashCode())
        result = 31 * result + (invoiceTypeName.hashCode())
        result = 31 * result + (false.hashCode())
        result = 31 * result + (false.hashCode())
        result = 31 * result + (null.hashCode())
        return result
    }
    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=$invoiceType, transActionId=${transActionId.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
