/*
 * Describes a navigation action to the invoice screen that carries invoice type and name, optional
 * transaction ids and entity, and two flags, building a new argument Bundle on each read of
 * arguments.
 */
package app.charity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFromCharity(
        val invoiceType : String,
        val invoiceTypeName : String,
        val transActionId: Array<String>?,
        val isNeedUpdateProfile : Boolean = false,
        val isFromTransactionList : Boolean = false,
        val transactionEntity : WalletTransactionDetailsEntity? = null,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_InvoiceFromCharity
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
            result.putString("invoiceType",  invoiceType)
            result.putString("invoiceTypeName",  invoiceTypeName)
            result.putBoolean("isFromTransactionList", this.isFromTransactionList)
            // With no else branch, an entity type that is neither Parcelable nor Serializable
            // leaves transactionEntity unwritten; a null entity is stored as null under the key.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
            }
            // A null id array is stored as a null entry.
            result.putStringArray("transActionId", this.transActionId)
            return result
        }
}
