/*
 * Sends one fixed ResponseState into the view model's responseState flow; run may stay suspended
 * inside emit until the flow accepts the value.
 */
package app.credit.billdetail

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel

class ResponseStateEmitJob(private val model: CreditInstallmentViewModel, val state: ResponseState<*>) {
    suspend fun run() {
        model.responseState.emit(state)
    }
}
