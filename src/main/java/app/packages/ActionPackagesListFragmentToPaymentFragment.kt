/*
 * Builds the navigation request from the packages list to the payment screen. It carries one
 * payment model and an isFromHome flag that is always false. The Bundle is rebuilt on every read
 * of arguments. Equality and hashing follow only the payment model, because isFromHome never
 * varies.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionPackagesListFragmentToPaymentFragment(
    val paymentModel: PaymentModelEntity
): NavDirections {
    override val actionId: Int
        get() = 2131362062

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The model is stored under "paymentModel" as Parcelable when its class allows it,
            // otherwise as Serializable. If the class is neither, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putBoolean("isFromHome", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ActionPackagesListFragmentToPaymentFragment) {
            val that = other as ActionPackagesListFragmentToPaymentFragment
            return this.paymentModel == that.paymentModel
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        // 1237 is the Boolean hash of false, which folds the constant isFromHome into the hash,
        // matching what toString shows.
        result = 31 * result + 1237
        return result
    }

    override fun toString(): String {
        return "ActionPackagesListFragmentToPaymentFragment(paymentModel=" + this.paymentModel + ", isFromHome=" + false + ")"
    }
}
