/*
 * Builds the navigation request from the CylaVan screen to the payment screen, packing the payment
 * model and a fixed isFromHome flag into a Bundle. The bundle is rebuilt each time arguments is
 * read. equals compares only paymentModel, and hashCode also mixes in the constant false, so equal
 * instances always hash alike.
 */
package cylavan.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionCylaVanFragmentToPaymentFragment(
  public val paymentModel: PaymentModelEntity,
) : NavDirections {
  override val actionId: Int = R.id.action_cylaVanFragment_to_paymentFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check uses the declared entity class, not the runtime object, so every instance takes
      // the same branch.
      if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable)
      } else {
        // If the entity implements neither interface, every read of arguments throws.
        throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // isFromHome is not a constructor parameter and is always false here.
      result.putBoolean("isFromHome", false)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCylaVanFragmentToPaymentFragment) return false
    if (this.paymentModel != other.paymentModel) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = paymentModel.hashCode()
    // The constant false term adds the same amount to every hash, so hashCode still depends only
    // on paymentModel.
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionCylaVanFragmentToPaymentFragment(paymentModel=$paymentModel" +
        ", isFromHome=false)"
  }
}
