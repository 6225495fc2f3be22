/*
 * Shows the payment status layout through a view binding and reports the screen to tracking; the
 * view gets no setup beyond what the base class does.
 */
package com.telnorio.ewano.ui.fragments.credit.paymentStatus

import android.os.Bundle
import android.view.View
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.paymentstatus.PaymentStatusBindingFunction
import app.ui.dialog.viewBinding

class PaymentStatusFragment : BaseFragment(R.layout.fragment_payment_status) {
    /**
     * The view binding is created by the shared binding function for the payment status layout.
     */
    private val binding by viewBinding(PaymentStatusBindingFunction)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance, not on each rebuild of the
        // view.
        trackScreen("PaymentStatusFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
