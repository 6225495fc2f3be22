/*
 * Describes a navigation to the invoice screen as NavDirections, carrying transaction ids, an
 * invoice type and an invoice type name. arguments builds a new Bundle on each read; both boolean
 * flags are fixed to false and the transaction entity is always null. equals, hashCode and
 * toString are written by hand so that the id array is handled by content and the fixed values
 * still appear.
 */
package app.carprice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class InvoiceFragmentAction(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("isNeedUpdateProfile", false)
        __result.putBoolean("isFromTransactionList", false)
        __result.putString("invoiceType", this.invoiceType)
        // This branch only decides whether the null entity is stored as a Parcelable or as a
        // Serializable; either way the key holds null, and if the class is neither, the key is
        // left out.
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            __result.putParcelable("transactionEntity",
                null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            __result.putSerializable("transactionEntity",
                null as Serializable?)
        }
        // A null transActionId is stored under the key as a null array.
        __result.putStringArray("transActionId", this.transActionId)
        __result.putString("invoiceTypeName", this.invoiceTypeName)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check means a subclass instance is
        // never equal to an instance of this class.
        if (other?.javaClass != javaClass) return false

        other as InvoiceFragmentAction
        if (invoiceType != other.invoiceType) return false
        // Arrays are compared by content, matching hashCode.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        // A null array contributes 0 and an empty one contributes 1, so they hash differently,
        // just as contentEquals tells them apart.
        result = 31 * result + transActionId.contentHashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        // The fixed flags add the same amount to every hash, so two actions with equal fields
        // always hash alike.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        // transactionEntity is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=${invoiceType}, transActionId=${transActionId.contentToString()}, invoiceTypeName=${invoiceTypeName}, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=${"null"})"
    }

    override val actionId: Int get() = R.id.actionToInvoiceFragment
}
