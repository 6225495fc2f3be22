/*
 * Builds the payment request for a credit web view order and hands it to a TaskRunnable on the UI
 * thread. The callback URL and order type go into a CreditWebViewEntity. A list of display rows
 * states what is left to pay and, when credit was used, how much. Nothing happens unless the
 * current navigation destination's name, after the slash, matches the fragment's
 * classNameDecapitalized.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.CreditWebViewEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.util.joinToSpaceSeparator
import app.helpers.classNameDecapitalized
import app.helpers.formatPersianNumber
import app.concurrent.TaskRunnable

class CreditWebViewPaymentRunnable(private val fragment: CreditWebViewFragment, private val amount: Int, private val usedAmount: Int, private val callbackUrl: String, private val title: String, private val orderType: String) : Runnable {
    override fun run() {
        with(fragment) {
            val paymentInfoList = ArrayList<PaymentInfoEntity>()
            val creditWebViewEntity = CreditWebViewEntity(
                shippingUrl = callbackUrl,
                clientId = "00000000-0000-0000-0000-000000000000",
                orderType = orderType
            )

            // Only go on while this fragment is still the current navigation destination
            if (findNavController().currentDestination?.displayName!!.split("/")[1].equals(
                    CreditWebViewFragment::class.classNameDecapitalized, true )) {
                // The first row is the remainder: with amount 50000 and usedAmount 20000 it shows
                // 30000, passed through formatPersianNumber and joinToSpaceSeparator, followed by
                // the rial label.
                paymentInfoList.add(
                    PaymentInfoEntity(
                        key = getString(R.string.you_must_pay),
                        value = "${(amount - usedAmount).toString().formatPersianNumber().joinToSpaceSeparator()}${getString(R.string.rial)}",
                        showDivider = false
                    )
                )

                // Two more rows follow only when credit was used, both showing usedAmount in the
                // c92949c colour. With usedAmount 0 the list holds just the remainder row.
                if (usedAmount > 0) {
                    paymentInfoList.add(
                        PaymentInfoEntity(
                            key = getString(R.string.used_credit),
                            value = "${usedAmount.toString().formatPersianNumber().joinToSpaceSeparator()}${getString(R.string.rial)}",
                            canFly = true,
                            hexColor = R.color.c92949c
                        )
                    )

                    paymentInfoList.add(
                        PaymentInfoEntity(
                            key = getString(R.string.wallet_credit),
                            value = "${usedAmount.toString().formatPersianNumber().joinToSpaceSeparator()}${getString(R.string.rial)}",
                            showDivider = true,
                            hexColor = R.color.c92949c
                        )
                    )
                }
                // The request carries the full amount, not the remainder, along with the entity
                // and rows built above.
                val paymentModelEntity = PaymentModelEntity(
                    paymentType = PaymentType.CREDIT_WEB_VIEW_SERVICE,
                    amount = amount.toLong(),
                    objectModel = creditWebViewEntity,
                    title = title,
                    extraPaymentInfoObj = paymentInfoList
                )
                // The runnable is posted to the UI thread; TaskRunnable receives 13, this fragment
                // and the payment model.
                val activity = requireActivity()
                activity.runOnUiThread(
                    TaskRunnable(
                        13,
                        this,
                        paymentModelEntity) )

            }
        }
    }
}
