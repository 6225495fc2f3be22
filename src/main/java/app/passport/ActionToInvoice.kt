/*
 * Describes a navigation action to the invoice screen with a transaction id array, an invoice type
 * and its display name. The arguments bundle also always holds false for isNeedUpdateProfile and
 * isFromTransactionList and a null transactionEntity. hashCode and toString include those fixed
 * values as well.
 */
package app.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoice(
    private val transActionId: Array<String?>?,
    private val invoiceType: String,
    private val invoiceTypeName: String
) : NavDirections {
    override val actionId = 2131361957

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("invoiceType", this.invoiceType)
            when {
                // Only the put method differs between the branches, and either way the
                // transactionEntity key holds null. If the entity type were neither Parcelable nor
                // Serializable, the key would be left out.
                Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java) -> {
                    result.putParcelable(
                        "transactionEntity",
                        null as Parcelable?
                    )
                }

                Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java) -> {
                    result.putSerializable(
                        "transactionEntity",
                        null as Serializable?
                    )
                }
            }
            // The array may be null and is stored as given, so a reader gets null rather than an
            // empty array.
            result.putStringArray("transActionId", this.transActionId)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            result.putBoolean("isNeedUpdateProfile", false)
            result.putBoolean("isFromTransactionList", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInvoice) return false

        if (invoiceType != other.invoiceType) return false
        // Arrays are compared by content, matching hashCode.
        if (!transActionId.contentEquals(other.transActionId)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false
        if (null != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoiceType.hashCode()
        // contentHashCode is content based and gives 0 for a null array, so arrays holding the
        // same ids hash alike, as contentEquals in equals requires. The later terms are constants;
        // null.hashCode() is 0.
        result = 31 * result + transActionId.contentHashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + null.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToInvoiceFragment(" +
               "invoiceType=$invoiceType, " +
               "transActionId=${transActionId.contentToString()}, " +
               "invoiceTypeName=$invoiceTypeName, " +
               "isNeedUpdateProfile=false, " +
               "isFromTransactionList=false, " +
               "transactionEntity=null)"
    }
}
