/*
 * Navigation directions to the invoice screen. The data class holds the arguments, and the
 * navigation library reads actionId to pick the action and arguments to build the destination's
 * Bundle.
 */
package app.balance

import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToInvoiceFragment(
    val invoiceType:String,
    val invoiceTypeName:String,

    @JvmField val transActionId: Array<String>?,
    val isNeedUpdateProfile: Boolean = false,
    val isFromTransactionList: Boolean = false,
    val transactionEntity: WalletTransactionDetailsEntity? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_invoiceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isNeedUpdateProfile", isNeedUpdateProfile)
            result.putBoolean("isFromTransactionList", isFromTransactionList)
            result.putString("invoiceType",invoiceType)
            result.putString("invoiceTypeName",invoiceTypeName)
            // This checks the entity's type, not its value, so a null transactionEntity is still
            // stored under the key. If the type is neither Parcelable nor Serializable, the entity
            // is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putParcelable("transactionEntity", transactionEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
                result.putSerializable("transactionEntity", transactionEntity as Serializable?)
            }
            // A null array is stored as null under this key.
            result.putStringArray("transActionId", transActionId)
            return result
        }
}
