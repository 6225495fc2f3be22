package app.garlenex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Navigation arguments for the CardInfoFragment.
 *
 * @property title The title argument, or null if the bundle holds none
 * @property paymentModel The payment callback model, or null if absent
 */
data class CardInfoFragmentArgs(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavArgs {
    // The split-out result listener logs the arguments under this name.
    val cardInfo: IpgCallBackModel? get() = paymentModel
    companion object {
        /**
         * Factory method to create CardInfoFragmentArgs from a Bundle.
         *
         * @param bundle The Bundle containing the navigation arguments
         * @return A new CardInfoFragmentArgs instance with the populated values
         * @throws IllegalArgumentException if the title argument is missing
         * @throws UnsupportedOperationException if paymentModel is neither Parcelable nor Serializable
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardInfoFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // paymentModel can be rebuilt with this app's classes.
            bundle.classLoader = CardInfoFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // A missing paymentModel key yields null instead of an error.
            val paymentModel = if (bundle.containsKey("paymentModel")) {
                when {
                    // This check depends only on the class, so one model type gives the same
                    // branch every time.
                    Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java) -> {
                        // A stored null passes through as null.
                        bundle.get("paymentModel") as IpgCallBackModel?
                    }
                    else -> throw UnsupportedOperationException(
                        "${IpgCallBackModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            return CardInfoFragmentArgs(title, paymentModel)
        }

    }
}
