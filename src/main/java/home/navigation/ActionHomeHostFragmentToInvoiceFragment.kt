/*
 * Builds navigation directions from the home host to the invoice screen. Reading arguments writes
 * all six constructor values into a new Bundle under keys equal to their property names, so the
 * destination must read them with those exact keys.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionHomeHostFragmentToInvoiceFragment(
  val invoiceType: String,
  val transActionId: Array<String>?,
  val invoiceTypeName: String,
  val isNeedUpdateProfile: Boolean = false,
  val isFromTransactionList: Boolean = false,
  val transactionEntity: WalletTransactionDetailsEntity? = null,
) : NavDirections {
  override val actionId: Int = 2131361894

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The two flags default to false, so callers that omit them still send explicit false
      // values.
      result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
      result.putBoolean("isFromTransactionList", this.isFromTransactionList)
      result.putString("invoiceType", this.invoiceType)
      if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
      }
      // A null array is stored as a null entry rather than omitted.
      result.putStringArray("transActionId", this.transActionId)
      result.putString("invoiceTypeName", this.invoiceTypeName)
      return result
    }
}
