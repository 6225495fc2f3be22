/*
 * Collects installments from the view model's use case into a kind 0 ResponseStateCollector, which
 * stores each emission in that view model.
 */
package app.credit.billdetail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel

class InstallmentsLoader(private val viewModel: CreditInstallmentViewModel) {
    suspend fun load() =
        viewModel.creditManagementUseCase.getInstallments()
            .collect(ResponseStateCollector(viewModel, 0))
}
