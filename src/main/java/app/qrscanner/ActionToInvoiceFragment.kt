/*
 * Builds the navigation action toward the invoice screen from a set of transaction ids and an
 * invoice type and name. The arguments getter creates a new Bundle on each read. It fixes both
 * flags to false and stores a null transaction entity. equals, hashCode and toString cover the
 * same values, so two instances with equal content compare equal and hash alike.
 */
package app.qrscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

class ActionToInvoiceFragment(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String,
) : NavDirections {
    override val actionId: Int = R.id.action_to_invoice

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", false)
            result.putString("invoiceType", invoiceType)
            result.putString("invoiceTypeName", invoiceTypeName)
            // transactionEntity is always null, so the interfaces WalletTransactionDetailsEntity
            // implements only choose the put method; if it implements neither, the key is left out
            // of the bundle.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", transactionEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", transactionEntity as Serializable?)
            }
            // A null transActionId is stored as a null array under this key.
            result.putStringArray("transActionId", transActionId)
            return result
        }

    private val transactionEntity: WalletTransactionDetailsEntity? = null


    override fun equals(other: Any?): Boolean {
        // Compares the arrays by content, matching hashCode.
        return this === other || javaClass == other?.javaClass && invoiceType == (other as ActionToInvoiceFragment).invoiceType && invoiceTypeName == other.invoiceTypeName && Arrays.equals(transActionId, other.transActionId) && transactionEntity == other.transactionEntity
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + Arrays.hashCode(transActionId)
        // Each fixed false flag adds one step of 31 * result + false.hashCode(), so the hash
        // varies only with the three constructor values.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (transactionEntity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=" + invoiceType +
                ", invoiceTypeName=" + invoiceTypeName +
                ", transActionId=" + Arrays.toString(transActionId) +
                ", isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
