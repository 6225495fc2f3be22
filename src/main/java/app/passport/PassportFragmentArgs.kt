/*
 * Reads the optional IpgCallBackModel passed to the passport screen back out of a navigation
 * Bundle.
 */
package app.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

// Safe args data class for PassportFragment
data class PassportFragmentArgs(val paymentModel: IpgCallBackModel?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassportFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own model classes when
            // paymentModel is read.
            bundle.classLoader = PassportFragmentArgs::class.java.classLoader
            // A missing key gives null args, and the type check and its exception run only when
            // the key is present. The value is cast as nullable, so an explicitly stored null also
            // passes.
            val model: IpgCallBackModel? = if (bundle.containsKey("paymentModel")) {
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                ) {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("paymentModel") as IpgCallBackModel?
            } else {
                null
            }
            return PassportFragmentArgs(model)
        }
    }
}
