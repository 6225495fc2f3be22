/*
 * Builds the navigation request for the operator-bill pre-payment screen, carrying the bill type,
 * the phone number and an optional payment result next to two fixed arguments. The bill type and
 * phone number are non-null, so they are always written. If the bill type's class is neither
 * Parcelable nor Serializable, reading arguments throws, whereas a model of such a class would
 * simply be left out.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable

// isFromHistory is always false and alias always empty for this action.
public class ActionToOperatorBillPrePayment(
  public val phoneBillType: PhoneBillType,
  public val phoneNumber: String,
  public val paymentModel: IpgCallBackModel?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_operator_bill_pre_payment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isFromHistory", false)
      result.putString("alias", "")
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      // phoneBillType cannot be null, so it is cast to a non-null interface type. A Kotlin enum
      // takes the Serializable branch, because every enum extends java.lang.Enum, which implements
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
        result.putParcelable("phoneBillType", this.phoneBillType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
        result.putSerializable("phoneBillType", this.phoneBillType as Serializable)
      } else {
        throw UnsupportedOperationException("${PhoneBillType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("phoneNumber", this.phoneNumber)
      return result
    }

    public override fun toString(): String = "ActionToOperatorBillPrePayment(isFromHistory=false, alias=, phoneBillType=$phoneBillType, phoneNumber=$phoneNumber, paymentModel=$paymentModel)"

    public override fun hashCode(): Int {
        // The fixed values still feed the hash: false.hashCode() is 1237 and "".hashCode() is 0.
        // The running value is therefore 1237 * 31 + 0 = 38347 before phoneBillType is mixed in.
        var result = false.hashCode()
        result = result * 31 +
                "".hashCode()
        result = result * 31 +
                phoneBillType.hashCode()
        result = result * 31 +
                phoneNumber.hashCode()
        result = result * 31 +
                (paymentModel?.hashCode() ?: 0)
        return result
    }

    /**
     * isFromHistory and alias are the same in every instance, so skipping them here still keeps
     * equals consistent with hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOperatorBillPrePayment) return false
        if (this.phoneBillType != other.phoneBillType) return false
        if (this.phoneNumber != other.phoneNumber) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }
}
