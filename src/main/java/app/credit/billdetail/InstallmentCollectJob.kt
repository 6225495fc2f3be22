/*
 * Feeds every value of the view model's installments flow into an InstallmentStateCollector for
 * this fragment; run stays suspended until that collection ends or is cancelled.
 */
package app.credit.billdetail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment

class InstallmentCollectJob(private val fragment: CreditInstallmentFragment) {
    suspend fun run() {
        fragment.viewModel.installments
            .collect(InstallmentStateCollector(fragment))
    }
}
