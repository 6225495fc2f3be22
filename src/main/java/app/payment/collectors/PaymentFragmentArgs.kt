/*
 * Rebuilds the payment screen's arguments from a Bundle. The paymentModel entry must be present
 * and non-null, or fromBundle throws IllegalArgumentException. The isFromHome and fromGateway
 * entries fall back to false when absent.
 */
package app.payment.collectors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

public data class PaymentFragmentArgs(
    public val paymentModel: PaymentModelEntity,
    public val isFromHome: Boolean,
    /** Whether the screen was opened on return from the payment gateway (optional, false when absent). */
    public val fromGateway: Boolean = false
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // Without the class's own loader, reading a custom Parcelable out of the Bundle can
            // fail to find the class.
            bundle.setClassLoader(PaymentFragmentArgs::class.java.getClassLoader())
            val __paymentModel : PaymentModelEntity?
            if (bundle.containsKey("paymentModel")) {
                // The test depends only on the entity type, not on the value. If
                // PaymentModelEntity implements neither interface, every call that has the key
                // throws.
                if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as PaymentModelEntity?
                } else {
                    throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, the same as a missing key.
                if (__paymentModel == null) {
                    throw IllegalArgumentException("Argument \"paymentModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentModel\" is missing and does not have an android:defaultValue")
            }
            val __isFromHome : Boolean
            if (bundle.containsKey("isFromHome")){
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            // getBoolean with a default gives the same result as the containsKey branch used for
            // isFromHome.
            val __fromGateway = bundle.getBoolean("fromGateway", false)
            return PaymentFragmentArgs(__paymentModel, __isFromHome, __fromGateway)
        }
    }
}
