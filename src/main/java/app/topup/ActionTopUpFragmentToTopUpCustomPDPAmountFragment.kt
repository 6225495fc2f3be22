/*
 * Describes the navigation action from the top-up screen to the custom amount screen. Every read
 * of arguments copies the constructor values into a new Bundle under their own names, choosing
 * Parcelable or Serializable storage for the two model types by reflection.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.topUp.DesiredAmountModel
import java.io.Serializable

data class ActionTopUpFragmentToTopUpCustomPDPAmountFragment(
  val validAmount: DesiredAmountModel,
  val mnoImage: String?,
  val paymentModel: IpgCallBackModel? = null,
  val phoneNumber: String,
  val operator: String,
  val chargeType: String,
  val historyAmount: String?,
) : NavDirections {
  override val actionId: Int =
    com.telnorio.ewano.R.id.action_topUpFragment_to_topUpFragmentCustomPDPAmountFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The optional payment model may be null, and it is skipped without error when its class
      // implements neither interface.
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("operator", this.operator)
      result.putString("chargeType", this.chargeType)
      // The required amount model has no such fallback: a class that is neither Parcelable nor
      // Serializable makes reading arguments throw, after the string keys above have already been
      // put into the bundle.
      if (Parcelable::class.java.isAssignableFrom(DesiredAmountModel::class.java)) {
        result.putParcelable("validAmount", this.validAmount as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DesiredAmountModel::class.java)) {
        result.putSerializable("validAmount", this.validAmount as Serializable)
      } else {
        throw UnsupportedOperationException(DesiredAmountModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("mnoImage", this.mnoImage)
      result.putString("historyAmount", this.historyAmount)
      return result
    }
}
