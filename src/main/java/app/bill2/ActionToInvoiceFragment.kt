/*
 * Describes a navigation action to the invoice destination, carrying an invoice type, its name and
 * optional transaction ids. The navigation component reads actionId and arguments when the action
 * is passed to navigate. The arguments bundle is rebuilt on every access, with the same fixed
 * flags each time. equals, hashCode and toString treat the id array by content, so two instances
 * built from separate arrays holding the same ids compare equal.
 */
package app.bill2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

class ActionToInvoiceFragment(
    val transactionIds: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_toInvoiceFragment

    /**
     * transactionEntity is always written as a null value, under whichever of the two interfaces
     * the entity class implements; if it implements neither, the key is left out of the bundle.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("invoiceType", invoiceType)
        putString("invoiceTypeName", invoiceTypeName)
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            putParcelable("transactionEntity", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            putSerializable("transactionEntity", null as Serializable?)
        }
        putStringArray("transActionId", transactionIds)
        putBoolean("isNeedUpdateProfile", false)
        putBoolean("isFromTransactionList", false)
    }

    // Arrays are compared by content, matching hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false
        return invoiceType == other.invoiceType && invoiceTypeName == other.invoiceTypeName &&
            Arrays.equals(transactionIds, other.transactionIds)
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        // A null array hashes to 0 and equals another null array, so transactionIds = null needs
        // no separate check here or in equals.
        result = 31 * result + Arrays.hashCode(transactionIds)
        // isNeedUpdateProfile and isFromTransactionList are always false
        result = 31 * result + 1237
        result = 31 * result + 1237
        // transactionEntity is always null
        return 31 * result
    }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=" + invoiceType + ", invoiceTypeName=" + invoiceTypeName +
            ", transActionId=" + Arrays.toString(transactionIds) +
            ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
