/*
 * Navigation directions to the invoice screen, built from an invoice type, its display name and an
 * array of transaction ids. The arguments bundle is rebuilt on each read. It always carries both
 * flags as false and a null transaction entity, so only the three constructor values differ
 * between instances.
 */
package app.cardtransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

data class ActionToInvoiceFragment(
    val invoiceType: String,
    val invoiceTypeName:String,
    val transActionId: Array<String>,
) : NavDirections {
    override val actionId = R.id.action_to_invoice_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", false)
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // The entity slot uses whichever put call matches the entity class's interface, with
            // Parcelable checked first; if the class implements neither, no transactionEntity key
            // is written at all.
            if (Parcelable::class.java.isAssignableFrom(
                    WalletTransactionDetailsEntity::class.java
                )
            ) {
                result.putParcelable("transactionEntity", null)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", null as? Serializable)
            }
            result.putStringArray("transActionId", this.transActionId)
            return result
        }

    // the fixed arguments (two false flags and a null entity) take part in hash and text
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = result * 31 + invoiceTypeName.hashCode()
        // Arrays.hashCode hashes the ids by content, so two distinct arrays with equal elements
        // give the same hash.
        result = result * 31 + Arrays.hashCode(transActionId)
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result * 31
    }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=" + invoiceType +
                ", invoiceTypeName=" + invoiceTypeName +
                ", transActionId=" + Arrays.toString(transActionId) +
                ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
