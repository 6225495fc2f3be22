/*
 * Describes navigation to the invoice screen: actionId selects the navigation action, and
 * arguments builds a fresh Bundle on each read from the three constructor values plus fixed
 * entries. Equality, hashing and toString treat the transaction id array by its content rather
 * than by reference, so two instances holding equal ids compare equal.
 */
package app.credit.billdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceDirections(
    val transActionIds: Array<String>?,
    val invoiceType : String,
    val invoiceTypeName: String
) : NavDirections {

    override val actionId = R.id.actionToInvoice

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Both flags are written as false for every instance; they are not constructor
            // parameters.
            bundle.putBoolean("isNeedUpdateProfile", false)
            bundle.putBoolean("isFromTransactionList", false)
            bundle.putString("invoiceType", invoiceType)
            // The entity type is checked by reflection only to pick the put method; the value is
            // null in both branches, and if the type is neither Parcelable nor Serializable the
            // key is not written.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                bundle.putParcelable("transactionEntity", null)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                bundle.putSerializable("transactionEntity", null)
            }
            // A null transActionIds stores a null array under this key.
            bundle.putStringArray("transActionId", transActionIds)
            bundle.putString("invoiceTypeName", invoiceTypeName)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceDirections) return false
        // Arrays are compared by content, matching hashCode.
        return transActionIds.contentEquals(other.transActionIds) && invoiceType == other.invoiceType &&
            invoiceTypeName == other.invoiceTypeName
    }

    // Includes the fixed flags (both false) and the null transaction entity
    override fun hashCode(): Int {
        val result = (invoiceType.hashCode() * 31 + transActionIds.contentHashCode()) * 31
        return (((invoiceTypeName.hashCode() + result) * 31 + false.hashCode()) * 31 + false.hashCode()) * 31
    }

    override fun toString(): String =
        "ActionToInvoice(invoiceType=$invoiceType, transActionId=${transActionIds.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
