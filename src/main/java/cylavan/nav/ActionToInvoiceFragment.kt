/*
 * Builds the navigation request to the invoice screen from transaction ids, an invoice type and a
 * type name. It also sends fixed values: isNeedUpdateProfile and isFromTransactionList false, and
 * transactionEntity null. equals, hashCode and toString treat these fixed values as constants, so
 * only the three constructor fields tell instances apart.
 */
package cylavan.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

class ActionToInvoiceFragment(
  public val transActionId: Array<String>?,
  public val invoiceType: String,
  public val invoiceTypeName: String,
) : NavDirections {
  override val actionId: Int = R.id.action_to_invoiceFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isNeedUpdateProfile", false)
      result.putBoolean("isFromTransactionList", false)
      result.putString("invoiceType", this.invoiceType)
      // The key is written with a null value, so the destination sees it present but empty. It is
      // skipped if the entity class implements neither interface.
      if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putParcelable("transactionEntity", null)
      } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
        result.putSerializable("transactionEntity", null)
      }
      // A null transActionId array is stored as a null value.
      result.putStringArray("transActionId", this.transActionId)
      result.putString("invoiceTypeName", this.invoiceTypeName)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToInvoiceFragment) return false
    if (this.invoiceType != other.invoiceType) return false
    // Arrays are compared by content, matching hashCode.
    if (!this.transActionId.contentEquals(other.transActionId)) return false
    if (this.invoiceTypeName != other.invoiceTypeName) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = invoiceType.hashCode()
    // contentHashCode gives 0 for a null array, which agrees with contentEquals treating two null
    // arrays as equal.
    result = 31 * result + transActionId.contentHashCode()
    val result_ = 31 * result + invoiceTypeName.hashCode()
    // These two false terms and the trailing 0 for the null transactionEntity are the same for
    // every instance. They shift all hashes alike without changing which instances collide.
    result = 31 * result_ + false.hashCode()
    result = 31 * result + false.hashCode()
    result = 31 * result + 0
    return result
  }

  public override fun toString(): String = buildString {
      append("ActionToInvoiceFragment(")
      append("invoiceType=")
      append(invoiceType)
      append(", ")
      append("transActionId=")
      // contentToString prints the ids element by element, or "null" for a null array.
      append(transActionId.contentToString())
      append(", ")
      append("invoiceTypeName=")
      append(invoiceTypeName)
      append(", ")
      append("isNeedUpdateProfile=")
      append(false)
      append(", ")
      append("isFromTransactionList=")
      append(false)
      append(", ")
      append("transactionEntity=")
      append("null")
      append(')')
  }
}
