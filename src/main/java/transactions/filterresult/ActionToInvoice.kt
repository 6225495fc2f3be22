/*
 * Describes one navigation step to R.id.action_to_invoice and the arguments it carries. Only the
 * transaction ids, invoice type and type name come from the caller; the other three values are
 * fixed on every instance. The arguments getter builds a new Bundle on each read. equals, hashCode
 * and toString cover all six values, so two instances can be compared and logged.
 */
package transactions.filterresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

class ActionToInvoice(
    @JvmField val transActionId: Array<String>?,
    @JvmField val invoiceType: String,
    @JvmField val invoiceTypeName: String?,
) : NavDirections {
    /**
     * Fixed at false, so every Bundle this class builds carries false under "isNeedUpdateProfile".
     */
    val isNeedUpdateProfile: Boolean = false

    /**
     * Always null here, so the "transactionEntity" entry, when written, holds null.
     */
    val transactionEntity: WalletTransactionDetailsEntity? = null

    /**
     * Fixed at true, so the invoice screen is always told that it was opened from the transaction
     * list.
     */
    val isFromTransactionList: Boolean = true

    override val actionId: Int
        get() = R.id.action_to_invoice
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
            __result.putStringArray("transActionId", this.transActionId)
            // The check runs on the entity class at run time and picks putParcelable or
            // putSerializable. If the class is neither Parcelable nor Serializable, no
            // "transactionEntity" key is written at all.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                __result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                __result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
            }
            __result.putString("invoiceType", this.invoiceType)
            __result.putBoolean("isFromTransactionList", this.isFromTransactionList)
            __result.putString("invoiceTypeName", this.invoiceTypeName)
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ActionToInvoice
        if (transActionId != that.transActionId) return false
        if (invoiceType != that.invoiceType) return false
        if (this.isNeedUpdateProfile != that.isNeedUpdateProfile) return false
        // A null entity matches only a null entity; otherwise the entity's own equals decides.
        if (if (this.transactionEntity == null) {
                that.transactionEntity != null
            } else {
                !this.transactionEntity!!.equals(that.transactionEntity)
            }
        ) {
            return false
        }
        if (this.isFromTransactionList != that.isFromTransactionList) return false
        // If this name is null, the other name must also be null; otherwise String.equals compares
        // the two.
        return invoiceTypeName?.equals(that.invoiceTypeName) ?: (that.invoiceTypeName == null)
    }

    /**
     * Each value is folded in with the factor 31, and null counts as 0. For example, with every
     * other term 0 and only isFromTransactionList true, the result is true.hashCode(), which is
     * 1231.
     */
    override fun hashCode(): Int {
        var result = 0
        // Arrays.hashCode hashes the array's contents, and a null array gives 0.
        result = 31 * result + Arrays.hashCode(this.transActionId)
        result = 31 * result + invoiceType.hashCode()
        result = 31 * result + isNeedUpdateProfile.hashCode()
        result = 31 * result + (if (this.transactionEntity != null) this.transactionEntity.hashCode() else 0)
        result = 31 * result + isFromTransactionList.hashCode()
        result = 31 * result + (if (invoiceTypeName != null) invoiceTypeName.hashCode() else 0)
        return result
    }

    /**
     * Arrays.toString prints the id array element by element rather than its identity, and prints
     * "null" for a null array.
     */
    override fun toString(): String =
        StringBuilder("ActionToInvoice(transActionId=").append(Arrays.toString(transActionId))
            .append(", invoiceType=").append(invoiceType)
            .append(", isNeedUpdateProfile=").append(isNeedUpdateProfile)
            .append(", transactionEntity=").append(transactionEntity)
            .append(", isFromTransactionList=").append(isFromTransactionList)
            .append(", invoiceTypeName=").append(invoiceTypeName)
            .append(")")
            .toString()
}
