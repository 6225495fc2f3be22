/*
 * Reads the driving licence screen's only navigation argument, an optional payment callback model,
 * out of a Bundle into a NavArgs data class.
 */
package app.drivinglicense.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class DrivingLicenseArgs(
    public val paymentModel: IpgCallBackModel? = null,
) : NavArgs {
    override fun toString(): String = "DrivingLicenseFragmentArgs(paymentModel=$paymentModel)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DrivingLicenseArgs {
            // The class loader is set first so the Bundle can rebuild the stored Parcelable or
            // Serializable object when it is read.
            bundle.setClassLoader(DrivingLicenseArgs::class.java.classLoader)
            val __paymentModel : IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                // A missing key gives null. A present value is cast to IpgCallBackModel, so a
                // value of another type throws ClassCastException, and a class that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                }

                else  {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else  {
                __paymentModel = null
            }
            return DrivingLicenseArgs(__paymentModel)
        }
    }
}
