/*
 * Carries a payment model and a home-origin flag for the navigation action to the payment screen,
 * writing both into a fresh Bundle whenever arguments is read.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPaymentFragment(
    val paymentModel: PaymentModelEntity,
    val isFromHome: Boolean = false
) : NavDirections {
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // paymentModel is required, so the cast is non-null. If its class implements neither
            // Parcelable nor Serializable, reading arguments throws UnsupportedOperationException
            // instead of skipping the key.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as
                        Serializable)
            } else {
                throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_payment_fragment
}
