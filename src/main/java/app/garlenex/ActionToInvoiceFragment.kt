/*
 * Holds the directions for the invoice action: three caller-supplied values plus fixed extras that
 * the Bundle, hashCode and toString all repeat as constants. arguments writes the transaction id
 * array, both invoice strings, a null transactionEntity and two false flags.
 */
package app.garlenex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoiceFragment(val transactionIds: Array<String>?,val invoiceType: String,val invoiceTypeName: String) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoiceFragment) return false
        if (invoiceType != other.invoiceType) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        // Arrays are compared by content, matching hashCode.
        if (!transactionIds.contentEquals(other.transactionIds)) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + transactionIds.contentHashCode()
        // 1237 is what java.lang.Boolean.hashCode returns for false, so these two steps fold in
        // the fixed isNeedUpdateProfile and isFromTransactionList values, and the next step adds 0
        // for the null transactionEntity.
        result = 31 * result + 1237
        result = 31 * result + 1237
        result = 31 * result + 0
        return result
    }

    override val actionId: Int get() = 2131361957

    override val arguments: Bundle get() {
            val result = Bundle()
        result.putString("invoiceType", this.invoiceType)
        result.putString("invoiceTypeName", this.invoiceTypeName)
        // transactionEntity is always null here; the class check only picks which put call stores
        // that null, and if neither matches, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putParcelable("transactionEntity", null as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
            result.putSerializable("transactionEntity", null as Serializable?)
                }
        // The key is "transActionId", not the property name, and a null array is stored as null.
        result.putStringArray("transActionId", this.transactionIds)
        result.putBoolean("isNeedUpdateProfile", false)
        result.putBoolean("isFromTransactionList", false)
            return result
        }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=$invoiceType, invoiceTypeName=$invoiceTypeName, transActionId=${transactionIds.contentToString()}, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
