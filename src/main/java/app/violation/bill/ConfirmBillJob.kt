/*
 * Runs the bill confirmation request for the given bill id and used balances and routes every
 * resulting state to the view model's navigation flow.
 */
package app.violation.bill

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM

class ConfirmBillJob(
    val viewModel: BelviNiaBillVM,
    val billId: String,
    val usedBalances: java.util.ArrayList<String>
) {
    suspend fun invoke() {
        val billsUseCase: BillsUseCase = viewModel.billsUseCase
        val balances = PaymentConfirmUsedBalances(usedBalances)
        // collect suspends until the use case's flow completes, so invoke returns only after the
        // last state has gone to navigationFlow.
        billsUseCase.confirmBill(
            billId, balances
        ).collect(BillStateCollector(
            viewModel,
            0
        ))
    }
}
