/*
 * Describes a navigation step to the invoice screen that carries the invoice type, type name and
 * transaction ids. The arguments getter builds a new Bundle on every read, adding two flags fixed
 * at false and a null transaction entity next to the constructor values. equals, hashCode and
 * toString treat those fixed entries as constants, so two instances match exactly when their
 * strings and id array contents match.
 */
package app.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoiceArgs(
    val transActionId: Array<String?>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToInvoiceFragment

    override val arguments: Bundle
        get() {
            // Starts from BundleHelper's bundle holding the two flag keys, both false, so every
            // trip to the invoice screen sends them as false.
            val result = BundleHelper.bundleOfBooleans("isNeedUpdateProfile", "isFromTransactionList", false, false)
            result.putString("invoiceType", invoiceType)
            result.putString("invoiceTypeName", invoiceTypeName)
            // The put method follows what WalletTransactionDetailsEntity implements; either branch
            // stores null, so the key is present with no entity, and if the type implements
            // neither interface the key is left out.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", null as Parcelable?)
            } else {
                if (java.io.Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    result.putSerializable("transactionEntity", null as Serializable?)
                }
            }
            result.putStringArray("transActionId", this.transActionId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that: ActionToInvoiceArgs = other as ActionToInvoiceArgs
        if (invoiceType != that.invoiceType) {
            return false
        }
        if (invoiceTypeName != that.invoiceTypeName) {
            return false
        }
        // contentEquals compares element by element and treats two null arrays as equal; actionId
        // is the same resource for every instance, so this last comparison never changes the
        // result.
        return if (!this.transActionId.contentEquals(that.transActionId)) {
            false
        } else actionId == that.actionId
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + this.transActionId.contentHashCode()
        // isNeedUpdateProfile and isFromTransactionList are always false
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        // transactionEntity is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionToInvoiceFragment(invoiceType=").append(invoiceType)
        sb.append(", invoiceTypeName=").append(invoiceTypeName)
        sb.append(", transActionId=").append(this.transActionId.contentToString())
        sb.append(", isNeedUpdateProfile=").append(false)
        sb.append(", isFromTransactionList=").append(false)
        sb.append(", transactionEntity=").append(null as Any?)
        sb.append(")")
        return sb.toString()
    }
}
