/*
 * Holds the optional paymentModel navigation argument of the vehicle inquiry fragment and rebuilds
 * it from a Bundle. fromBundle returns null when the key is absent. When the key is present, it
 * casts the stored value if IpgCallBackModel is Parcelable or Serializable, and throws
 * UnsupportedOperationException otherwise.
 */
package app.carprice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class VehicleInquiryArgs(
    @JvmField
        val paymentModel: IpgCallBackModel?
    ) : NavArgs {
    override fun toString(): String {
        return "VehicleInquiryContainerFragmentArgs(paymentModel=${paymentModel})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleInquiryArgs {
            // Setting the class loader first lets the bundle unparcel the app's own model class
            // when the value is read.
            bundle.setClassLoader(VehicleInquiryArgs::class.java.classLoader)
            val __paymentModel : IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    // A key that is present with a null value also yields null, while a stored
                    // value of another type makes this cast throw ClassCastException.
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __paymentModel = null
            }
            return VehicleInquiryArgs(__paymentModel)
        }
    }
}
