package com.telnorio.ewano.ui.fragments.credit.credit_managment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity

/** Navigation from the credit management screen to the bill payment options, in Safe Args form. */
class PaymentOptionsFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun PaymentOptionsFragmentToPaymentOptionsPaymentFragment(creditEntity: CreditEntity): NavDirections =
            Action(R.id.actionToPayment, bundleOf("creditEntity" to creditEntity))
    }
}
