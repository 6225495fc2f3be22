/*
 * Holds the state of the debt payment screen: two debt lists, running amounts and several flows
 * the screen collects. Amounts are set on the fields, then updateTotals derives the sum and the
 * fine total and publishes the sum on count. buildPayRequestBody turns both lists into one request
 * body. fetchDebts, payDebts and payCredit each start a coroutine on the IO dispatcher with a
 * supervisor job and hand the view model itself and that scope to a helper object.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.debtpayment.async.FetchDebtsLambda
import app.debtpayment.async.PayCreditSuspendLambda
import app.debtpayment.async.PayDebtsLambda

class DebtsVM(
    private val coroutineDispatchers: CoroutineDispatchers,
    val prileRaUseCase: PrileRaUseCase
) : ViewModel() {

    var debtCount = 0
    var totalAmount = 0
    var totalFine = 0
    var baseAmount = 0
    var extraAmount = 0
    /**
     * Both lists are always read together, debts first, by updateTotals and buildPayRequestBody.
     */
    val debts = arrayListOf<DebtEntity>()
    val otherDebts = arrayListOf<DebtEntity>()

    /**
     * Starts as Loading; as a StateFlow it hands its latest state to each new collector, so
     * uiState readers see the current list at once.
     */
    val mutableResponseState =
        MutableStateFlow<ResponseState<List<DebtEntity>>>(ResponseState.Loading)
    val responseState = mutableResponseState.asStateFlow()

    var pendingItems: List<DebtEntity> = arrayListOf()
    var paidItems: List<DebtEntity> = arrayListOf()

    val mutableFlag = MutableStateFlow(false)

    val mutableAmountText = MutableStateFlow("0")

    override fun onCleared() {}

    fun updateTotals() {
        // Recomputed from base and extra on each call, so with base 300 and extra 50 it becomes
        // 350 and 350 is emitted.
        totalAmount = baseAmount + extraAmount
        // Copied into a local so the launched coroutine emits this call's total even if
        // totalAmount changes before it runs.
        val amount = totalAmount
        viewModelScope.launch {
            mutableCount.emit(amount)
        }
        val data = debts + otherDebts
        // Reset first so repeated calls don't add fines twice; only positive fines count, so fines
        // of 100, 0 and 50 give 150.
        totalFine = 0
        data.forEach {
            if (it.amounts.fine > 0)
                totalFine += it.amounts.fine
        }
    }

    /**
     * Has no replay and no buffer, so a total emitted while nobody collects count is dropped.
     */
    private val mutableCount = MutableSharedFlow<Int>()
    val count = mutableCount.asSharedFlow()

    fun buildPayRequestBody(): PayCreditBillsRequestBody {
        val data = debts + otherDebts
        return PayCreditBillsRequestBody(
            hotBill = false
        ).apply {
            // A HOTBILL item only sets the hotBill flag and adds no id, so HOTBILL a, x b and y c
            // give hotBill true with ids b and c; a debt present in both lists adds its id twice.
            data.forEach {
                when (it.type) {
                    "HOTBILL" -> hotBill = true
                    else -> billIdList.add(it.id)
                }
            }
        }

    }

    /** The debts list state as the pay screen reads it. */
    val uiState = responseState

    /** Tab counts: all debts, current debts, the others. */
    val countFlow = MutableStateFlow(Triple(0, 0, 0))

    /** The fetched debts; the screen counts the ones whose payment status is active. */
    val selectedDebts = MutableStateFlow<List<DebtEntity>>(emptyList())

    /** Result of paying the chosen bills. */
    val mutablePaymentCredit = MutableSharedFlow<ResponseState<*>>()
    val paymentCredit = mutablePaymentCredit.asSharedFlow()

    fun fetchDebts(creditAccountId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            FetchDebtsLambda(this@DebtsVM, creditAccountId)(this)
        }
    }

    fun payDebts(creditAccountId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            PayDebtsLambda(this@DebtsVM, creditAccountId)(this)
        }
    }

    fun payCredit(creditAccountId: String, requestBody: PayCreditBillsRequestBody) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            PayCreditSuspendLambda(this@DebtsVM, creditAccountId, requestBody)(this)
        }
    }

    /** After a confirmed wallet payment the chosen debts are paid. */
    fun payDebtsFromWallet(creditAccountId: String) = payDebts(creditAccountId)
}
