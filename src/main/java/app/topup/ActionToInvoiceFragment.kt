/*
 * Describes the navigation action to the invoice screen. The constructor holds the arguments, and
 * each read of arguments builds a fresh Bundle keyed by argument name, which the navigation
 * component hands to the destination.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment(
  val invoiceType: String,
  val invoiceTypeName: String,
  val transActionId: Array<String>?,
  val isNeedUpdateProfile: Boolean = false,
  val isFromTransactionList: Boolean = false,
  val transactionEntity: WalletTransactionDetailsEntity? = null
) : NavDirections {
  override val actionId: Int = com.telnorio.ewano.R.id.action_to_invoiceFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
      result.putBoolean("isFromTransactionList", this.isFromTransactionList)
      // The entity is nullable, so when its class implements neither Parcelable nor Serializable
      // the key is simply not written instead of failing. Parcelable is checked first.
      if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
      }
      result.putStringArray("transActionId", this.transActionId)
      result.putString("invoiceType", this.invoiceType)
      result.putString("invoiceTypeName", this.invoiceTypeName)
      return result
    }
}
