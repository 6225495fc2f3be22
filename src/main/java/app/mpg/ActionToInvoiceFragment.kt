/*
 * Describes a navigation action to the invoice screen and packs its values into a Bundle. The
 * three constructor values pass through as given, while isNeedUpdateProfile and
 * isFromTransactionList always read false and transactionEntity always reads null. equals,
 * hashCode and toString treat the id array by content, so separate arrays holding the same strings
 * give equal instances.
 */
package app.mpg

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import java.io.Serializable

data class ActionToInvoiceFragment(
  val transActionId: Array<String>?,
  val invoiceType: String,
  val invoiceTypeName: String
) : NavDirections {
  val isNeedUpdateProfile: Boolean
    get() {
    return false
  }

  override val actionId: Int
    @IdRes
    get() = R.id.action_to_invoiceFragment

  /**
   * A new Bundle is built on every read; keys match the property names, and a null transActionId
   * is stored as a null array.
   */
  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
    val result = Bundle()
    result.putStringArray("transActionId", this.transActionId)
    result.putString("invoiceType", this.invoiceType)
    result.putString("invoiceTypeName", this.invoiceTypeName)
    result.putBoolean("isNeedUpdateProfile", this.isNeedUpdateProfile)
    result.putBoolean("isFromTransactionList", this.isFromTransactionList)
    // The entity key uses whichever interface its class implements, checked at runtime, and is
    // left out if neither; since the getter returns null, null is stored.
    if (Parcelable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
      result.putParcelable("transactionEntity", this.transactionEntity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WalletTransactionDetailsEntity::class.java)) {
      result.putSerializable("transactionEntity", this.transactionEntity as Serializable?)
    }
    return result
  }

  val isFromTransactionList: Boolean
    get() {
    return false
  }

  val transactionEntity: WalletTransactionDetailsEntity?
    get() {
    return null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionToInvoiceFragment) {
      return false
    }
    if(this.invoiceType != other.invoiceType) return false
    if(this.invoiceTypeName != other.invoiceTypeName) return false
    // Arrays are compared by content, matching hashCode.
    if (!this.transActionId.contentEquals(other.transActionId)) return false
    if (this.isNeedUpdateProfile != other.isNeedUpdateProfile) return false
    if (this.isFromTransactionList != other.isFromTransactionList) return false
    if (this.transactionEntity != other.transactionEntity) return false
    return true
  }

  /**
   * Fields are combined in equals order with the 31 multiplier; contentHashCode gives 0 for a null
   * array, matching contentEquals, which treats two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = invoiceType.hashCode()
    result = 31 * result + invoiceTypeName.hashCode()
    result = 31 * result + transActionId.contentHashCode()
    result = 31 * result + isNeedUpdateProfile.hashCode()
    result = 31 * result + isFromTransactionList.hashCode()
    result = 31 * result + (transactionEntity?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionToInvoiceFragment(invoiceType=$invoiceType, invoiceTypeName=$invoiceTypeName, transActionId=${transActionId.contentToString()}, isNeedUpdateProfile=${isNeedUpdateProfile}, isFromTransactionList=${isFromTransactionList}, transactionEntity=${transactionEntity})"
  }
}
