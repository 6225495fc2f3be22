/*
 * Rebuilds the OTP screen's arguments from a navigation Bundle: a phone number, a flag for
 * arriving from the credit transfer host, and an optional transfer request. Each key is read only
 * if present, so an omitted key gives a default, while a phoneNumber key that is present but null
 * throws.
 */
package app.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import java.io.Serializable

data class AuthenticationOtpFragmentArgs(
    val phoneNumber: String,
    val isFromCreditTransferMoreHost: Boolean,
    val transferSubmit: TransferSubmitRequest?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationOtpFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable types,
            // such as the transfer request.
            bundle.classLoader = AuthenticationOtpFragmentArgs::class.java.getClassLoader()
            val result: String
            if (bundle.containsKey("phoneNumber")) {
                // A present key holding null is rejected rather than defaulted, whereas an absent
                // key gives an empty string.
                result = bundle.getString("phoneNumber") ?: throw IllegalArgumentException(
                    "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
                )
            } else {
                result = ""
            }
            val result2: Boolean
            if (bundle.containsKey("isFromCreditTransferMoreHost")) {
                result2 = bundle.getBoolean("isFromCreditTransferMoreHost")
            } else {
                result2 = false
            }
            val result3: TransferSubmitRequest?
            if (bundle.containsKey("transferSubmit")) {
                // Checks that the type can be held in a Bundle at all; if it cannot, reading fails
                // with UnsupportedOperationException even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(TransferSubmitRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        TransferSubmitRequest::class.java
                    )
                ) {
                    result3 = bundle.get("transferSubmit") as TransferSubmitRequest?
                } else {
                    throw UnsupportedOperationException(
                        TransferSubmitRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                result3 = null
            }
            return AuthenticationOtpFragmentArgs(result, result2, result3)
        }
    }
}
