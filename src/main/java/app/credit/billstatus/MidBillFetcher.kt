/*
 * Passes straight through to the use case's getMidBill and returns its result.
 */
package app.credit.billstatus

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel

suspend fun MidBillFetcher(viewModel: CreditBillStatusViewModel) =
    viewModel.creditManagementUseCase.getMidBill()
