/*
 * Describes the navigation action to the invoice screen. actionId names the action, and arguments
 * builds a new Bundle on each read from the three constructor values plus fixed values:
 * isNeedUpdateProfile and isFromTransactionList are false, and transactionEntity is null. equals,
 * hashCode and toString cover the same values, with the fixed ones folded in as constants.
 */
package app.credit.billstatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

public class ActionToInvoiceFragment(
  public val transActionId: Array<String>?,
  public val invoiceType: String,
  public val invoiceTypeName: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_invoice_fragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putBoolean("isNeedUpdateProfile", false)
      result.putBoolean("isFromTransactionList", false)
      result.putString("invoiceType", this.invoiceType)
      // The null transactionEntity is stored with putParcelable or putSerializable, depending on
      // which interface WalletTransactionDetailsEntity implements; if it implements neither, the
      // key is left out and nothing is thrown.
      if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putParcelable("transactionEntity",  null as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putSerializable("transactionEntity",  null as Serializable?)
      }
      // transActionId may be null, in which case the key holds a null array.
      result.putStringArray("transActionId", this.transActionId)
      result.putString("invoiceTypeName", this.invoiceTypeName)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToInvoiceFragment

    if (invoiceType != other.invoiceType) return false
    // Arrays are compared by content, matching hashCode.
    if (!transActionId.contentEquals(other.transActionId)) return false
    if (invoiceTypeName != other.invoiceTypeName) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = invoiceType.hashCode()
    // contentHashCode gives 0 for a null array, so two actions with null ids and equal strings
    // hash alike.
    result = 31 * result + transActionId.contentHashCode()
    result = 31 * result + invoiceTypeName.hashCode()
    result = 31 * result + false.hashCode()
    result = 31 * result + false.hashCode()
    // transactionEntity is always null
    result = 31 * result
    return result
  }

  public override fun toString(): String {
    return "ActionToInvoiceFragment(invoiceType=${invoiceType}, transActionId=${transActionId.contentToString()}, invoiceTypeName=${invoiceTypeName}, isNeedUpdateProfile=${false}, isFromTransactionList=${false}, transactionEntity=${null})"
  }
}
