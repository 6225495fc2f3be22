/*
 * Navigation directions to the invoice screen carrying an invoice type, its display name and an
 * optional array of transaction ids. Three further arguments are fixed inside the class rather
 * than supplied by the caller. So every bundle reports both flags as false and no transaction
 * entity, and text, hashing and equality fold in those same constants.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable
import java.util.Arrays

data class ActionToInvoiceFragment(
    val transActionIds: Array<String>?,
    val invoiceType: String,
    val invoiceTypeName: String
) : NavDirections {
    /**
     * These three are not constructor parameters: both flags are always false and the entity is
     * always null.
     */
    private val isNeedUpdateProfile: Boolean = false
    private val isFromTransactionList: Boolean = false
    private val transactionEntity: WalletTransactionDetailsEntity? = null
    override val actionId: Int = 2131361957

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
            result.putBoolean("isFromTransactionList", this.isFromTransactionList)
            result.putString("invoiceType", this.invoiceType)
            result.putString("invoiceTypeName", this.invoiceTypeName)
            // The entity key holds a null written as Parcelable or Serializable depending on the
            // entity type. If the type is neither, the key is omitted.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable(
                    "transactionEntity",
                    this.transactionEntity as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable(
                    "transactionEntity",
                    this.transactionEntity as Serializable?
                )
            }

            // The array goes under the key transActionId, which is not the property's name.
            result.putStringArray("transActionId", this.transActionIds)
            return result
        }

    override fun toString(): String =
        "ActionToInvoiceFragment(invoiceType=" + this.invoiceType + ", invoiceTypeName=" + this.invoiceTypeName + ", transActionId=" + Arrays.toString(
            this.transActionIds) + ", isNeedUpdateProfile=" + false + ", isFromTransactionList=" + false + ", transactionEntity=" + null + ")"

    /**
     * Folds invoiceType, invoiceTypeName, the array's content hash (0 when null), two false flags
     * of 1237 each and 0 for the null entity, using the multiplier 31 at each step.
     */
    override fun hashCode(): Int =
        (31 * (31 * (31 * (31 * (this.invoiceType.hashCode() * 31 + this.invoiceTypeName.hashCode()) + Arrays.hashCode(
            this.transActionIds)) + false.hashCode()) + false.hashCode()) + (if (null == null) 0 else null.hashCode()))

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ActionToInvoiceFragment) {
                val that = other
                if (this.invoiceType == that.invoiceType && this.invoiceTypeName == that.invoiceTypeName
                    && this.transActionIds == that.transActionIds && false == that.isNeedUpdateProfile && false == that.isFromTransactionList && this.transactionEntity == that.transactionEntity
                ) {
                    return true
                }

                return false
            } else {
                return false
            }
        } else {
            return true
        }
    }
}
