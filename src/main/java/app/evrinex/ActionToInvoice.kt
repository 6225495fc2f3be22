/*
 * Navigation directions for the invoice destination, carrying a transaction id array and two
 * invoice type strings plus fixed values for three more arguments. arguments builds a new Bundle
 * on every read. equals, hashCode and toString are written by hand so that the array is compared,
 * hashed and printed by content rather than by reference.
 */
package app.evrinex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoice(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {
    override val actionId: Int = 2131361956

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", false)
            result.putString("invoiceType", invoiceType)
            // transactionEntity is stored as null under Parcelable when the entity type implements
            // it, and otherwise under Serializable. If the type implements neither, the key is
            // left out without throwing.
            if (!Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                    result.putSerializable("transactionEntity", null as Serializable?)
                }
            } else {
                result.putParcelable("transactionEntity", null as Parcelable?)
            }

            result.putStringArray("transActionId", this.transActionId)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoice) return false
        // contentEquals treats two null arrays as equal and compares non-null arrays element by
        // element, so instances with equal ids and strings match.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (invoiceType != other.invoiceType) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        return true
    }

    // isNeedUpdateProfile and isFromTransactionList are always false, transactionEntity always null
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + transActionId.contentHashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        // false.hashCode() is 1237, so the fixed flags add the same amount to every instance and
        // never change which instances collide.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String =
        "ActionToInvoice(invoiceType=$invoiceType, transActionId=${transActionId.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
}
