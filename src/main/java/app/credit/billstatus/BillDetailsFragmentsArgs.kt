/*
 * Rebuilds the bill-details screen arguments from a Bundle, where both values are optional and a
 * missing key yields null. Each value that is present is read with the generic get and cast to its
 * type, after checking that the type is Parcelable or Serializable.
 */
package app.credit.billstatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class BillDetailsFragmentsArgs(
  public val creditBillEntity: CreditBillEntity?,
  public val paymentModel: IpgCallBackModel?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BillDetailsFragmentsArgs {
      // The class loader is set so that app-defined Parcelable or Serializable values in the
      // Bundle can be unmarshalled.
      bundle.setClassLoader(BillDetailsFragmentsArgs::class.java.classLoader)
      val __creditBillEntity: CreditBillEntity?
      if (bundle.containsKey("creditBillEntity")) {
        if (Parcelable::class.java.isAssignableFrom(CreditBillEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditBillEntity::class.java)) {
          // The nullable cast accepts a key stored with a null value; a value of another type
          // fails with ClassCastException.
          __creditBillEntity = bundle.get("creditBillEntity") as CreditBillEntity?
        } else {
          // Thrown only when the key is present, so a type that implements neither interface still
          // works while the argument is absent.
          throw UnsupportedOperationException(CreditBillEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __creditBillEntity = null
      }
      val __paymentModel: IpgCallBackModel?
      if (bundle.containsKey("paymentModel")) {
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
      return BillDetailsFragmentsArgs(__creditBillEntity, __paymentModel)
    }
  }
}
