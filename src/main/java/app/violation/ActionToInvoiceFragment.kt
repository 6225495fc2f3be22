/*
 * Describes a navigation action to the invoice screen that carries an invoice type, its name,
 * optional transaction ids and a from-list flag. Equality and hashing compare the id array by
 * content, and the arguments Bundle also carries a fixed false isNeedUpdateProfile and a null
 * transactionEntity.
 */
package app.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoiceFragment(
    val invoiceType: String,
    val invoiceTypeName: String,
    val transActionIds: Array<String>?,
    val isFromTransactionList: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_to_invoiceFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false

        if (invoiceType != other.invoiceType) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        // contentEquals compares element by element, so two actions with equal ids in different
        // array instances still match.
        if (!transActionIds.contentEquals(other.transActionIds)) return false
        if (isFromTransactionList != other.isFromTransactionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + transActionIds.contentHashCode()
        // The constant false and null terms add the same amount for every instance, so only the
        // four properties change the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + isFromTransactionList.hashCode()
        result = 31 * result + null.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=$invoiceType, invoiceTypeName=$invoiceTypeName, transActionId=${transActionIds.contentToString()}, isNeedUpdateProfile=${false}, isFromTransactionList=$isFromTransactionList, transactionEntity=${null})"
    }

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean("isNeedUpdateProfile", false)
                putBoolean("isFromTransactionList", isFromTransactionList)
                putString("invoiceType", this@ActionToInvoiceFragment.invoiceType)
                putString("invoiceTypeName", this@ActionToInvoiceFragment.invoiceTypeName)
                // The branch depends on whether WalletTransactionDetailsEntity is Parcelable or
                // Serializable. Either way the stored value is null, and if it is neither, no
                // transactionEntity key is written.
                if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    putParcelable("transactionEntity", null as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    putSerializable("transactionEntity", null as Serializable?)
                }
                // A null transActionIds array is stored as null under the transActionId key.
                putStringArray("transActionId", this@ActionToInvoiceFragment.transActionIds)
            }
        }
}
