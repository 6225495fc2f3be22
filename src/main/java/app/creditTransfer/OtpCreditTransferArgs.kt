package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * A navigation argument holder for [OtpCreditTransferFragment], which is a fragment within the app.
 * This class implements [NavArgs] and facilitates the passing of arguments between navigation destinations.
 *
 * @property phoneNumber The phone number for which the OTP is being sent.
 * @property transferSubmit The [TransferSubmitRequest] object containing details for the credit transfer operation.
 */
data class OtpCreditTransferArgs(
    val phoneNumber: String, // The phone number associated with the transfer. Defaults to an empty string if not provided.
    val transferSubmit: TransferSubmitRequest? // Holds the details for the transfer submission.
) : NavArgs {

    companion object {

        /**
         * Creates an instance of [OtpCreditTransferArgs] from a [Bundle].
         *
         * @param bundle The [Bundle] containing the arguments for creating the [OtpCreditTransferArgs] instance.
         * @return A new [OtpCreditTransferArgs] instance with values extracted from the [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpCreditTransferArgs {
            // Setting the class loader lets the bundle rebuild app classes such as
            // TransferSubmitRequest.
            bundle.classLoader = OtpCreditTransferArgs::class.java.classLoader
            var phoneNumber: String
            if (bundle.containsKey("phoneNumber")) {
                // The key can be present but hold null. That case throws, while a missing key
                // quietly becomes "".
                phoneNumber = bundle.getString("phoneNumber")
                    ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.") // Extracts the phone number from the bundle or throws an exception if null.
            } else {
                phoneNumber = "" // Defaults to an empty string if the phone number is not provided.
            }
            var transferSubmit: TransferSubmitRequest? = null
            if (bundle.containsKey("transferSubmit")) {
                // Checks whether the class can be read back from a bundle at all. If it cannot,
                // having the key fails at once instead of on a later cast.
                if (Serializable::class.java.isAssignableFrom(TransferSubmitRequest::class.java) ||
                    Parcelable::class.java.isAssignableFrom(TransferSubmitRequest::class.java)) {
                    // The key may be present with a null value, and that gives a null
                    // transferSubmit.
                    transferSubmit = bundle.get("transferSubmit") as TransferSubmitRequest? // Extracts the transferSubmit object from the bundle if it's either Serializable or Parcelable.
                } else {
                    throw UnsupportedOperationException(TransferSubmitRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.") // Throws an exception if the transferSubmit doesn't support serialization.
                }
            }
            return OtpCreditTransferArgs(phoneNumber, transferSubmit) // Returns a new instance of OtpCreditTransferArgs.
        }
    }
}
