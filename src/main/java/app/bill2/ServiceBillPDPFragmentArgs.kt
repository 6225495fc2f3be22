/*
 * Reads the service-bill screen's navigation arguments from a Bundle and returns them as an
 * immutable data class with generated equality and copy. fromBundle checks each key in a fixed
 * order, starting with the optional paymentModel and then the nine required keys, and stops at the
 * first problem with an exception. Required string arguments must also be non-null, except dueDate
 * and message, which must be present but may hold null.
 */
package app.bill2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ServiceBillPDPFragmentArgs(
    val isFromHistory: Boolean,
    val alias: String,
    val billType: String,
    val billNumber: String,
    val billPayId: String,
    val billAmount: String,
    val billId: String,
    val dueDate: String?,
    val message: String?,
    val paymentModel: IpgCallBackModel?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceBillPDPFragmentArgs {
            // Set before any read, so the bundle can load the class of a stored paymentModel when
            // it unpacks it.
            bundle.setClassLoader(ServiceBillPDPFragmentArgs::class.java.classLoader)
            // A missing paymentModel key yields null; a present key holding a value of another
            // type fails the cast with ClassCastException.
            val paymentModel: IpgCallBackModel? = if (!bundle.containsKey("paymentModel")) null else {
                // The interface check runs at runtime; if the model type implemented neither
                // interface, any bundle containing the key would throw, even one holding null.
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) || Serializable::class.java.isAssignableFrom(
                        IpgCallBackModel::class.java
                    )
                ) {
                    bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(
                        IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
            val isFromHistory = if (bundle.containsKey("isFromHistory")) {
                // getBoolean alone cannot tell a missing key from a stored false, so the
                // containsKey test is what makes this flag mandatory.
                bundle.getBoolean("isFromHistory")
            } else {
                throw IllegalArgumentException("Required argument \"isFromHistory\" is missing and does not have an android:defaultValue")
            }
            val alias = if (bundle.containsKey("alias")) {
                // Absent and null are reported differently: a bundle without alias gets the
                // missing-argument message, while one with alias mapped to null gets the non-null
                // message; the same pattern repeats for each required string below.
                bundle.getString("alias")
                    ?: throw IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue")
            }
            val billType = if (bundle.containsKey("billType")) {
                bundle.getString("billType")
                    ?: throw IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"billType\" is missing and does not have an android:defaultValue")
            }
            val billNumber = if (bundle.containsKey("billNumber")) {
                bundle.getString("billNumber")
                    ?: throw IllegalArgumentException("Argument \"billNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"billNumber\" is missing and does not have an android:defaultValue")
            }
            val billPayId = if (bundle.containsKey("billPayId")) {
                bundle.getString("billPayId")
                    ?: throw IllegalArgumentException("Argument \"billPayId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"billPayId\" is missing and does not have an android:defaultValue")
            }
            val billAmount = if (bundle.containsKey("billAmount")) {
                // billAmount stays a string here; it becomes a number only when ServiceBillLambda
                // converts it with toLong.
                bundle.getString("billAmount")
                    ?: throw IllegalArgumentException("Argument \"billAmount\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"billAmount\" is missing and does not have an android:defaultValue")
            }
            val billId = if (bundle.containsKey("billId")) {
                bundle.getString("billId")
                    ?: throw IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"billId\" is missing and does not have an android:defaultValue")
            }
            val dueDate = if (bundle.containsKey("dueDate")) {
                // A present key mapped to null is accepted, but callers must still put dueDate in
                // the bundle, even as null.
                bundle.getString("dueDate")
            } else {
                throw IllegalArgumentException("Required argument \"dueDate\" is missing and does not have an android:defaultValue")
            }
            val message = if (bundle.containsKey("message")) {
                bundle.getString("message")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle with all nine required keys but no paymentModel builds args whose
            // paymentModel is null.
            return ServiceBillPDPFragmentArgs(isFromHistory, alias, billType, billNumber, billPayId, billAmount, billId, dueDate, message, paymentModel)
        }
    }
}
