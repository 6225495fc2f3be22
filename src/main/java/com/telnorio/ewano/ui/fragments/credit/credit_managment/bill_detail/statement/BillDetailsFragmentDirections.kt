/*
 * Builds the credit bill details screen's navigation actions: to an invoice, to payment, and to
 * the bill status screen.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.credit.billstatus.ActionToInvoiceFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity

/** Navigation actions of the credit bill details screen, in Safe Args form. */
class BillDetailsFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Delegates to ActionToInvoiceFragment and passes the transaction ids, the invoice type
         * and its name unchanged.
         */
        fun actionToInvoiceFragment(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
            ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)

        /**
         * Uses the same action id and "creditEntity" key as PaymentOptionsFragmentDirections,
         * which puts a CreditEntity there instead of a CreditBillEntity.
         */
        fun actionDetailBillCreditManagementToPayment(creditEntity: CreditBillEntity): NavDirections =
            Action(R.id.actionToPayment, bundleOf("creditEntity" to creditEntity))

        fun actionBillDetailsToCreaditBillStatus(creditEntity: CreditBillEntity): NavDirections =
            Action(R.id.action_toStatusBillDetail, bundleOf("creditEntity" to creditEntity))
    }
}
