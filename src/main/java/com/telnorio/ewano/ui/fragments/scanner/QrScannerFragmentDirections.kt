/*
 * Builds the scanner screen's navigation directions: the prepare-own action carries the given
 * payment model in a Bundle under the key "paymentModel", while the store-code action carries no
 * arguments at all.
 */
package com.telnorio.ewano.ui.fragments.scanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity

/** Navigation actions of the QR scanner screen, in Safe Args form. */
class QrScannerFragmentDirections private constructor() {
    /**
     * Minimal NavDirections that holds an action id and a ready-made Bundle, used for any action
     * that has arguments.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * bundleOf accepts the entity only if it is Parcelable or Serializable; any other type
         * makes it throw when this is called.
         */
        fun actionQrScannerFragmentToPrepareOwnFragment(paymentModel: PaymentModelEntity): NavDirections =
            Action(R.id.action_qrScannerFragment_to_prepareOwnFragment, bundleOf("paymentModel" to paymentModel))

        fun actionQrScannerFragmentToPayByStoreCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_qrScannerFragment_to_payByStoreCodeFragment)
    }
}
