/*
 * Holds the arguments of the card registration container screen and rebuilds them from a
 * navigation Bundle. fromBundle requires the title key and reads the payment model only if its key
 * exists. It defaults showAddressesStep to false when that key is absent.
 */
package card.issuance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class CardRegistrationContainerFragmentArgs(
    val title: String?,
    val paymentModel: IpgCallBackModel?,
    val showAddressesStep: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRegistrationContainerFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's IpgCallBackModel
            // class when the payment model is read.
            bundle.classLoader = CardRegistrationContainerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                // The key must exist, but its value may still be null, which is why title is
                // nullable.
                val title = bundle.getString("title")
                val paymentModel: IpgCallBackModel?
                if (bundle.containsKey("paymentModel")) {
                    paymentModel = if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) || Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                        // A stored value of another type makes this cast throw ClassCastException,
                        // while a null value yields a null model.
                        bundle.get("paymentModel") as IpgCallBackModel?
                    } else {
                        throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    paymentModel = null
                }

                val showAddressesStep = if (bundle.containsKey("showAddressesStep")) {
                    bundle.getBoolean("showAddressesStep")
                } else {
                    false
                }

                return CardRegistrationContainerFragmentArgs(title, paymentModel, showAddressesStep)
            }
        }
    }
}
