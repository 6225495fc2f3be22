/*
 * Applies one kind of flow value to the DebtsFragment screen, with kind choosing how each value is
 * read: 0 as amount text, 1 as the pay button's enabled flag, and any other kind as the
 * ResponseState of a payment request. Values are cast without checks, so a flow must emit the type
 * that matches its kind, or emit throws ClassCastException. A Success state navigates to the
 * invoice screen for the returned bill.
 */
package app.debtpayment.async

import ui.fragments.transactions.ActionToInvoiceFragment
import app.helpers.makeVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PayPrileRaBillsEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AmountUpdater(
    val fragment: DebtsFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Show a placeholder briefly, then the amount.
     */
    suspend fun updateAmount(text: String) {
        // Non-empty text first shows "..." for 200 ms. Empty text shows "0" briefly and is then
        // overwritten by the empty text itself.
        fragment.binding.payableAmountTV.text = if (text.isNotEmpty()) "..." else "0"
        // The delay suspends emit, so the next value is not handled until this one has been shown.
        delay(200L)
        fragment.binding.payableAmountTV.text = text
        fragment.binding.payableAmountTV.makeVisible()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateAmount(value as String)
            1 -> {
                val enable = value as Boolean
                fragment.binding.payButton.setLbIsEnable(enable)
            }
            else -> {
                val responseState = value as ResponseState<*>
                if (responseState is ResponseState.Loading) {
                    fragment.showLoading(true)
                } else if (responseState is ResponseState.Error) {
                    fragment.showLoading(false)
                    fragment.showLocalException(responseState.localException)
                } else if (responseState is ResponseState.Success) {
                    fragment.showLoading(false)
                    // If the data or its id is null, the invoice screen still gets a one-element
                    // array holding an empty string.
                    val repositoryNo = (responseState.data as PayPrileRaBillsEntity?)?.id ?: ""
                    fragment.navigateTo(
                        ActionToInvoiceFragment(
                            arrayOf(repositoryNo),
                            InvoiceTransactionType.ACCOUNT.toString(),
                            InvoiceNameType.CREDIT_BILL.toString(),
                        ),
                    )
                }
            }
        }
    }
}
