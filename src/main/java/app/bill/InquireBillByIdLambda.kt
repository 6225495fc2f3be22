/*
 * Inquires one utility bill by id through the view model's use case and hands each emitted value
 * to an OperatorBillCollector built with 1.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM

class InquireBillByIdLambda(
    private val viewModel: OperatorBillFragmentVM,
    private val billId: String
) {

    suspend fun invoke() {
        val billsUseCase = viewModel.billsUseCase
        val inquiryFlow = billsUseCase.inquiryUtilityBillById(billId)
        inquiryFlow.collect(OperatorBillCollector(viewModel, 1))
    }
}
