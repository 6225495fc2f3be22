/*
 * Reads the top-up screen's navigation arguments back out of a Bundle with fromBundle, which
 * checks each key separately and builds the args object from the values it finds.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import java.io.Serializable

data class TopUpFragmentArgs(
  val title: String?,
  val paymentModel: IpgCallBackModel? = null,
  val isFromPayment: Boolean = false,
  val desiredPaymentResult: PaymentNavigationResul? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpFragmentArgs {
      // Setting the class loader to this app's loader lets the bundle unmarshal the custom model
      // classes stored in it.
      bundle.setClassLoader(TopUpFragmentArgs::class.java.classLoader)
      val __paymentModel : IpgCallBackModel?
      if (bundle.containsKey("paymentModel")) {
        // A present payment model is read only when its class is Parcelable or Serializable;
        // otherwise the lookup throws instead of casting, and an absent key gives null.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
            Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
          __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
        } else {
          throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentModel = null
      }
      val __isFromPayment : Boolean
      // A missing flag falls back to false, matching the constructor default.
      if (bundle.containsKey("isFromPayment")) {
        __isFromPayment = bundle.getBoolean("isFromPayment")
      } else {
        __isFromPayment = false
      }
      val __desiredPaymentResult : PaymentNavigationResul?
      if (bundle.containsKey("desiredPaymentResult")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentNavigationResul::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
          __desiredPaymentResult = bundle.get("desiredPaymentResult") as PaymentNavigationResul?
        } else {
          throw UnsupportedOperationException(PaymentNavigationResul::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __desiredPaymentResult = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return TopUpFragmentArgs(__title, __paymentModel, __isFromPayment, __desiredPaymentResult)
    }
  }
}
