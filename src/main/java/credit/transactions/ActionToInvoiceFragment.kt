/*
 * Describes one navigation action to the invoice screen, carrying an invoice type, optional
 * transaction ids, a type name and a transaction entity. The navigation component reads
 * `arguments` to get these values in a Bundle under fixed keys. Two flags, isNeedUpdateProfile and
 * isFromTransactionList, are always sent as false. equals, hashCode and toString all cover the
 * same values, and arrays are compared by content.
 */
package credit.transactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

public class ActionToInvoiceFragment(
  public val invoiceType: String,
  public val transActionId: Array<String>?,
  public val invoiceTypeName: String,
  public val transactionEntity: WalletTransactionDetailsEntity
) : NavDirections {
  /**
   * The navigation component resolves this resource id to the destination it opens.
   */
  public override val actionId: Int = com.telnorio.ewano.R.id.action_toInvoiceFragment

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      // A new Bundle is built on each read, so changes made to one returned Bundle never reach
      // later reads.
      val result = Bundle()
      result.putBoolean("isNeedUpdateProfile", false)
      result.putBoolean("isFromTransactionList", false)
      result.putString("invoiceType", this.invoiceType)
      // Parcelable is checked first, so an entity implementing both interfaces is stored as
      // Parcelable. If it implements neither, the "transactionEntity" key is left out entirely.
      if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putParcelable("transactionEntity", this.transactionEntity as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putSerializable("transactionEntity", this.transactionEntity as Serializable)
      }
      // A null array is still written under the key, as a null value.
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
    if (transactionEntity != other.transactionEntity) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = invoiceType.hashCode()
    result = 31 * result + (transActionId?.contentHashCode() ?: 0)
    result = 31 * result + invoiceTypeName.hashCode()
    // The two constant false flags still feed the hash, so it mixes six values. These two steps
    // add the same amount to every instance.
    result = 31 * result + false.hashCode()
    result = 31 * result + false.hashCode()
    result = 31 * result + transactionEntity.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionToInvoiceFragment(invoiceType=$invoiceType, transActionId=${transActionId.contentToString()}, invoiceTypeName=$invoiceTypeName, isNeedUpdateProfile=false, isFromTransactionList=false, transactionEntity=$transactionEntity)"
}
