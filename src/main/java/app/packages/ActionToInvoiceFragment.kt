/*
 * Builds the navigation request to the invoice screen from a list of transaction ids, an invoice
 * type and a display name. The two flags are always false and the transaction entity is always
 * null. So only the three constructor values can differ between instances, and they alone drive
 * equality, hashing and toString.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

class ActionToInvoiceFragment(
    val transActionId: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
): NavDirections {
    override val actionId: Int
        get() = 2131361957

    /**
     * The ids are compared by content, so two separate arrays holding the same strings in the same
     * order are equal, and two null arrays are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ActionToInvoiceFragment) {
                return false
            } else {
                val that = other as ActionToInvoiceFragment
                if (this.invoiceType != that.invoiceType) {
                    return false
                } else if (this.invoiceTypeName != that.invoiceTypeName) {
                    return false
                } else if (!this.transActionId.contentEquals(that.transActionId)) {
                    return false
                } else {
                    return true
                }
            }
        } else {
            return true
        }
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isNeedUpdateProfile", false)
            bundle.putBoolean("isFromTransactionList", false)
            bundle.putString("invoiceType", this.invoiceType)
            bundle.putString("invoiceTypeName", this.invoiceTypeName)
            // Whichever kind the entity class is, the key is written with a null value. If the
            // class is neither Parcelable nor Serializable, the key is left out instead of
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                bundle.putParcelable("transactionEntity", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                bundle.putSerializable("transactionEntity", null as Serializable?)
            }

            // A null id array is stored as is, so the receiver may find the key present but
            // holding null.
            bundle.putStringArray("transActionId", this.transActionId)
            return bundle
        }

    override fun hashCode(): Int {
        var result = this.invoiceType.hashCode()
        result = 31 * result + this.invoiceTypeName.hashCode()
        result = 31 * result + this.transActionId.contentHashCode()
        // Each 1237 is the Boolean hash of false, one for each of the two fixed flags.
        result = 31 * result + 1237
        result = 31 * result + 1237
        // transactionEntity is always null and adds 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        val type = this.invoiceType
        val typeName = this.invoiceTypeName
        val ids = Arrays.toString(this.transActionId)
        return "ActionToInvoiceFragment(invoiceType=${type}, invoiceTypeName=${typeName}, transActionId=${ids}, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=${null})"
    }
}
