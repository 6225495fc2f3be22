package app.callbacks

import androidx.lifecycle.viewModelScope
import app.credit.billdetail.BillSubmitter
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel
import kotlinx.coroutines.launch

/** The installment bill being paid (the detail screen sets its id from the bill it opened). */
val InstallmentDetailViewModel.billNumber: String get() = installmentId

/** After a confirmed payment (ResultListenerLambda 14) the bill is submitted through the split-out BillSubmitter. */
fun InstallmentDetailViewModel.handleSubmitBill(request: CreditBillStatusRequest) {
    viewModelScope.launch { BillSubmitter(this@handleSubmitBill, request).submit() }
}
