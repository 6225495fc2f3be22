/*
 * Builds the navigation action to the invoice screen. The three constructor values go into the
 * argument Bundle next to fixed defaults, and hashCode and toString reflect that same set of
 * values.
 */
package app.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

data class ActionToInvoiceFragmentArgs(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) :
    NavDirections {
    override val actionId: Int get() = R.id.actionToInvoice


    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isNeedUpdateProfile", false)
        result.putBoolean("isFromTransactionList", false)
        result.putString("invoiceType", invoiceType)
        result.putString("invoiceTypeName", invoiceTypeName)
        // The entity class is tested at run time to pick the matching put call. The stored value
        // is null either way, and if the class were neither Parcelable nor Serializable, no
        // transactionEntity key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putParcelable("transactionEntity", null)
        } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putSerializable("transactionEntity", null)
        }
        // A null transActionId is stored as a null array under its key rather than being left out.
        result.putStringArray("transActionId", transActionId)
        return result
    }

    // Includes the fixed isNeedUpdateProfile, isFromTransactionList and transactionEntity values
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + Arrays.hashCode(transActionId)
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return 31 * result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=" + invoiceType +
                ", invoiceTypeName=" + invoiceTypeName +
                ", transActionId=" + Arrays.toString(transActionId) +
                ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
