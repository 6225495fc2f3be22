/*
 * Builds the navigation action to the invoice screen. The constructor fixes the invoice type, its
 * name and the transaction ids, and arguments packs them into a Bundle with constant values for
 * the remaining destination arguments. equals, hashCode and toString use the same fields and treat
 * the id array by content.
 */
package car.violation.inquiry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoiceFragmentArgs(
  val transActionIds: Array<String>?,
  val invoiceType: String,
  val invoiceTypeName: String
) : NavDirections {
  /**
   * The NavController uses this id to find the destination in the navigation graph.
   */
  override val actionId: Int
    get() = R.id.action_to_invoiceFragment

  // The profile and transaction-list flags are always false and the transaction entity always null.
  override val arguments: Bundle
    get() {
    val result = Bundle()
    result.putString("invoiceType", this.invoiceType)
    result.putString("invoiceTypeName", this.invoiceTypeName)
    // The entity type is checked at run time to choose the put method. If it is neither Parcelable
    // nor Serializable, the "transactionEntity" key is left out.
    if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
      result.putParcelable("transactionEntity", null as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
      result.putSerializable("transactionEntity", null as Serializable?)
    }
    // A null array is stored as is, so the destination can receive no ids.
    result.putStringArray("transActionId", this.transActionIds)
    result.putBoolean("isNeedUpdateProfile",
        false)
    result.putBoolean("isFromTransactionList", false)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToInvoiceFragmentArgs) return false
    if (invoiceType != other.invoiceType) return false
    if (invoiceTypeName != other.invoiceTypeName) return false
    // Two null arrays are equal, and arrays are compared element by element, so arrayOf("a")
    // equals a separate arrayOf("a").
    if (!transActionIds.contentEquals(other.transActionIds)) return false



    return true
  }

  override fun hashCode(): Int{
    var result = invoiceType.hashCode()
    result = 31 * result + invoiceTypeName.hashCode()
    result = 31 * result + transActionIds.contentHashCode()

    result = 31 * result + false.hashCode()
    result = 31 * result + false.hashCode()
    // The always-null transaction entity hashes to 0.
    result = 31 * result + 0
    return result
  }

  override fun toString(): String =
      StringBuilder("ActionToInvoiceFragment(").apply {
            append("invoiceType=$invoiceType")
        append(", invoiceTypeName=$invoiceTypeName")
        append(", transActionId=${transActionIds.contentToString()}")
            append(", isNeedUpdateProfile=false")
            append(", isFromTransactionList=false")
            append(", transactionEntity=null")
        append(")")
      }.toString()
}
