/*
 * Describes a navigation action toward the invoice screen. actionId names the navigation action,
 * and arguments builds a fresh Bundle holding the invoice type, its display name, the transaction
 * id array and fixed values for the remaining keys. Equality, hashing and toString treat the id
 * array by content, so two actions with equal arrays compare equal and print their ids.
 */
package privoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class InvoiceFragmentAction(val transActionId:Array<String>?,
                                 val invoiceType:String,
                                 val invoiceTypeName:String,) :
    NavDirections {
    override val arguments: Bundle
        get() {
            val resultData = Bundle().apply {
                putBoolean("isNeedUpdateProfile",false)
                putBoolean("isFromTransactionList",false)
                putString("invoiceType",invoiceType)
                putString("invoiceTypeName",invoiceTypeName)
                // WalletTransactionDetailsEntity decides whether transactionEntity is stored as a
                // Parcelable or a Serializable key; if it implements neither interface, the key is
                // left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    putParcelable("transactionEntity", null)
                } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    putSerializable("transactionEntity", null)
                }
                // A null transActionId is stored as a null array under this key rather than being
                // skipped.
                putStringArray("transActionId",transActionId)
            }
            return resultData
        }

    override val actionId: Int
        get() = R.id.action_walletFragment_to_invoiceFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceFragmentAction) return false
        // Arrays are compared by content, matching hashCode.
        return transActionId.contentEquals(other.transActionId) && invoiceType == other.invoiceType &&
            invoiceTypeName == other.invoiceTypeName
    }

    // isNeedUpdateProfile and isFromTransactionList are always false, transactionEntity is always null
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = result * 31 + invoiceTypeName.hashCode()
        result = result * 31 + transActionId.contentHashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        // 0 is the hash contribution of the null transactionEntity, in the same order as the
        // fields written into arguments.
        result = result * 31 + 0
        return result
    }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=$invoiceType, invoiceTypeName=$invoiceTypeName, transActionId=${transActionId.contentToString()}" +
                ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
