/*
 * Typed arguments for the reissue result screen, rebuilt from a Bundle by fromBundle. Each key is
 * optional: a missing isSuccess becomes false and a missing paymentModel becomes null. Because it
 * is a data class, equality, hashing and copy cover both fields.
 */
package creditcard.reissue.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

@Suppress("CAST_NEVER_SUCCEEDS")
data class SuccessOfCreditCardReissueFragmentArgs(
    val isSuccess: Boolean,
    val paymentModel: IpgCallBackModel?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessOfCreditCardReissueFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's
            // callback model class.
            bundle.classLoader = SuccessOfCreditCardReissueFragmentArgs::class.java.classLoader
            val isSuccess = if (bundle.containsKey("isSuccess")) {
                val isSuccess: Boolean = bundle.getBoolean("isSuccess")
                isSuccess
            } else {
                false
            }

            val paymentModel = if (bundle.containsKey("paymentModel")) {
                val paymentModel: IpgCallBackModel? =
                    when {
                        // When the model type is Parcelable or Serializable, the stored value is
                        // cast directly. A present key holding null yields null, and a value of
                        // another type fails the cast.
                        Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java) -> {
                            bundle.get("paymentModel") as IpgCallBackModel?
                        }
                        else -> {
                            // This is reached only when the key is present and the model type
                            // implements neither interface.
                            throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                paymentModel
            } else {
                null
            }
            return SuccessOfCreditCardReissueFragmentArgs(isSuccess, paymentModel)
        }
    }
}
