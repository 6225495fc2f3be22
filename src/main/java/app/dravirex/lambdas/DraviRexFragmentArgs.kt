/*
 * Navigation arguments for a screen that takes a title and an optional payment callback model,
 * rebuilt from a bundle through fromBundle.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class DraviRexFragmentArgs(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraviRexFragmentArgs {
            // The class loader is set first so the payment model's class can be found when its
            // stored value is unparceled.
            bundle.classLoader = DraviRexFragmentArgs::class.java.classLoader
            val paymentModelValue: IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        IpgCallBackModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A present key is read untyped and then cast, and only after the check that the
                // type is Parcelable or Serializable.
                paymentModelValue = bundle["paymentModel"] as IpgCallBackModel?
            } else {
                paymentModelValue = null
            }

            val paymentModel = paymentModelValue
            // The title key must exist, but its value may be null, and a null value passes through
            // as a null title.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title = bundle.getString("title")
                return DraviRexFragmentArgs(title, paymentModel)
            }
        }
    }
}
