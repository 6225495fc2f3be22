/*
 * Holds the scanner screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires the title key and reads the optional payment model and utility-bill flag. It falls back
 * to null and false when those are absent.
 */
package app.qrscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class QrScannerFragmentArgs(

    val title: String?,
    val paymentModel: IpgCallBackModel? = null,
    val isFromUtilityBill: Boolean = false


) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrScannerFragmentArgs {


            var model: IpgCallBackModel? = null
            // Setting the class loader lets a Parcelable payment model be unmarshalled with this
            // app's classes.
            bundle.setClassLoader(QrScannerFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("paymentModel")) {
                // This check runs only when the key exists; a model class that is neither
                // Parcelable nor Serializable throws here.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                ) throw UnsupportedOperationException(
                    IpgCallBackModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
                model = bundle.get("paymentModel") as IpgCallBackModel?
            }

            val isFromUtilityBill =
                if (bundle.containsKey("isFromUtilityBill")) bundle.getBoolean("isFromUtilityBill") else false

            // Only the key's presence is checked, so a title stored as null still passes and
            // yields a null title.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            return QrScannerFragmentArgs(
                title = bundle.getString("title"),
                isFromUtilityBill = isFromUtilityBill,
                paymentModel = model,
            )
        }
    }
}
