/*
 * Describes one navigation action to the invoice screen and builds the argument Bundle that the
 * navigation library reads from it. The constructor sets the three values the caller supplies,
 * while isNeedUpdateProfile, isFromTransactionList and transactionEntity keep the values fixed by
 * their initializers. Each read of arguments builds a new Bundle. equals, hashCode and toString
 * compare, hash and print the transaction id array by its contents, not by reference.
 */
package app.ui.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

class ActionToInvoiceFragment(
    transActionId: Array<String>?,
    invoiceType: String,
    invoiceTypeName: String
) : NavDirections {
    val invoiceType: String
    /**
     * May be null. In that case the Bundle stores null under transActionId, and equals and
     * hashCode treat two null arrays as equal.
     */
    val transActionId: Array<String>?
    val invoiceTypeName: String
    val isNeedUpdateProfile = false
    val isFromTransactionList = false
    val transactionEntity: WalletTransactionDetailsEntity? = null

    init {
        this.invoiceType = invoiceType
        this.transActionId = transActionId
        this.invoiceTypeName = invoiceTypeName
    }

    override val actionId: Int
        get() = R.id.actionToInvoiceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
            result.putBoolean("isFromTransactionList", this.isFromTransactionList)
            result.putString("invoiceType", this.invoiceType)
            // Picks the Bundle method at run time by checking which interface the entity class
            // implements. If it implements neither, no transactionEntity entry is written.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
            }

            result.putStringArray("transActionId", this.transActionId)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Arrays.equals compares element by element, so directions built from separate arrays such
        // as arrayOf("7") and arrayOf("7") are equal.
        return other is ActionToInvoiceFragment && invoiceType == other.invoiceType &&
                Arrays.equals(transActionId, other.transActionId) && invoiceTypeName == other.invoiceTypeName && null == null
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        // Arrays.hashCode returns 0 for a null array and a content-based value otherwise, which
        // keeps hashing in step with the content comparison in equals.
        result = 31 * result + Arrays.hashCode(transActionId)
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + isNeedUpdateProfile.hashCode()
        result = 31 * result + isFromTransactionList.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(invoiceType=" + invoiceType + ", transActionId=" + transActionId.contentToString() + ", " +
                "invoiceTypeName=" + invoiceTypeName + ", isNeedUpdateProfile=" + isNeedUpdateProfile + ", isFromTransactionList=" + isFromTransactionList + ", " +
                "transactionEntity=" + null + ")"
    }
}
