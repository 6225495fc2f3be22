/*
 * Builds the navigation to the invoice destination with transaction ids, an invoice type and its
 * display name. It adds fixed defaults: a null transaction entity, and both profile-update and
 * from-transaction-list flags set to false. Equality and hashing use only the three constructor
 * values, comparing the id array by content so two actions built from equal arrays match.
 */
package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

/**
 * A null transActionId is stored as a null string array under its key, and Arrays.equals and
 * Arrays.hashCode accept null, the latter giving 0.
 */
class InvoiceAction(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String,
) : NavDirections {

    override val actionId: Int get() {
        return com.telnorio.ewano.R.id.action_to_invoice
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("invoiceType", this.invoiceType)
        if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java))
            result.putParcelable("transactionEntity", null)
        else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java))
            result.putSerializable("transactionEntity", null)
        result.putStringArray("transActionId", this.transActionId)
        result.putString("invoiceTypeName", this.invoiceTypeName)
        result.putBoolean("isNeedUpdateProfile", false)
        result.putBoolean("isFromTransactionList", false)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceAction) return false
        if (invoiceType != other.invoiceType) return false
        // Arrays are compared by content, matching hashCode.
        if (!Arrays.equals(transActionId, other.transActionId)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so swapping two
     * field values changes the result.
     */
    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        result = 31 * result + Arrays.hashCode(transActionId)
        result = 31 * result + invoiceTypeName.hashCode()
        // isNeedUpdateProfile and isFromTransactionList are always false, transactionEntity always null
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result
        return result
    }

    /**
     * Arrays.toString prints the ids' contents, or null for a null array.
     */
    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=$invoiceType, transActionId=${Arrays.toString(transActionId)}, " +
            "invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=null)"
    }
}
