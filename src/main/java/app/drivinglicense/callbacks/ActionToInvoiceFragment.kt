/*
 * Builds the arguments for the global action to the invoice screen from an invoice type, its
 * display name and an optional array of transaction ids. Three further keys are fixed: both flags
 * are false and transactionEntity is null. A data class compares array properties by reference, so
 * equals, hashCode and toString are overridden to use the array's content instead.
 */
package app.drivinglicense.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment(
    val invoiceType: String,
    val transActionId: Array<String>?,
    val invoiceTypeName: String,
) : NavDirections {
    override val actionId = R.id.action_global_invoiceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putString("invoiceType", invoiceType)

            // Only the choice of put method depends on the entity class, and the value is always
            // null. If the class is neither Parcelable nor Serializable, the transactionEntity key
            // is left out rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable(
                    "transactionEntity",
                    null as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    WalletTransactionDetailsEntity::class.java
                )
            ) {
                result.putSerializable(
                    "transactionEntity",
                    null as Serializable?
                )
            }

            // A null transActionId is stored as a null array under this key.
            result.putStringArray("transActionId", transActionId)
            result.putString("invoiceTypeName" ,invoiceTypeName)
            result.putBoolean("isFromTransactionList", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false
        // Arrays are compared by content, matching hashCode.
        return transActionId.contentEquals(other.transActionId) && invoiceType == other.invoiceType &&
            invoiceTypeName == other.invoiceTypeName
    }

    // isNeedUpdateProfile and isFromTransactionList are always false, transactionEntity always null
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        // contentHashCode returns 0 for a null array, which fits contentEquals treating two null
        // arrays as equal.
        result = result * 31 + transActionId.contentHashCode()
        result = result * 31 + invoiceTypeName.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        // The final multiply adds nothing, which is the same as adding 0 for the always-null
        // transactionEntity.
        return result * 31
    }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=$invoiceType, transActionId=${transActionId.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
