/*
 * Navigation directions to the invoice screen: the action id plus an arguments bundle built from
 * the constructor values under fixed keys, which the destination must read by the same names.
 */
package app.car.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare transActionId by array reference, not by its
 * contents.
 */
data class ActionToInvoiceFragment(
  val invoiceType: String,
  val invoiceTypeName: String,
  val transActionId: Array<String?>?,
  val isNeedUpdateProfile: Boolean = false,
  val isFromTransactionList: Boolean,
  val transactionEntity: WalletTransactionDetailsEntity? = null,
) : NavDirections {
  override val actionId: Int = R.id.actionToInvoiceFragment

  /**
   * @return A [Bundle] to be used as the arguments supplied when performing the navigation action
   *         represented by this NavDirections.
   */
  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS") get() {
      val result = Bundle()
      with(result) {
        putBoolean(
          "isNeedUpdateProfile", this@ActionToInvoiceFragment.isNeedUpdateProfile
        )
        putBoolean(
          "isFromTransactionList", this@ActionToInvoiceFragment.isFromTransactionList
        )
        putString(
          "invoiceType", this@ActionToInvoiceFragment.invoiceType
        )
        putString(
          "invoiceTypeName", this@ActionToInvoiceFragment.invoiceTypeName
        )
        // The test is on the declared class, not the value, so a null transactionEntity is still
        // stored under its key; if the class is neither Parcelable nor Serializable, the key is
        // left out.
        if(Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
          putParcelable("transactionEntity", this@ActionToInvoiceFragment.transactionEntity as
              Parcelable?)
        } else if(Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
          putSerializable("transactionEntity", this@ActionToInvoiceFragment.transactionEntity as
              Serializable?)
        }
        // A null transActionId is stored as null under its key.
        putStringArray(
          "transActionId", this@ActionToInvoiceFragment.transActionId
        )
      }
      return result
    }
}
