/*
 * Describes the navigation action that opens the payment screen with a chosen payment model. The
 * arguments getter packs that model into a Bundle under "paymentModel" and sets "isFromHome" to
 * false.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPaymentFragment(
    public val paymentModel: PaymentModelEntity,
) : NavDirections {
    public override val actionId: Int = R.id.toPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not on the instance. Parcelable is tried
            // first, so a type that is both Parcelable and Serializable goes through
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            } else {
                // Reached only when PaymentModelEntity is neither Parcelable nor Serializable, so
                // every read of arguments throws for such a type.
                throw
                        UnsupportedOperationException(PaymentModelEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    // isFromHome is always false for this action
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "ActionToPaymentFragment(paymentModel=$paymentModel, isFromHome=false)"
}
