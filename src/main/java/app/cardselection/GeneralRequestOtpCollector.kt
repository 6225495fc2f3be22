/*
 * Reacts to emissions for the OTP-request bottom sheet. Kind 0 turns each ResponseState into
 * loading, error or success handling, and any other kind treats the value as a Boolean that sets
 * whether the dialog can be cancelled.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import kotlinx.coroutines.flow.FlowCollector

class GeneralRequestOtpCollector(
    private val viewModel: GeneralRequestOtpBSH,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
            val responseState = value as ResponseState<*>
            when {
                // Each outcome re-enables the cancelling that Loading turned off.
                responseState is ResponseState.Error<*> -> {
                    viewModel.viewModel.isCancelable.value = true
                    // binding!! requires the sheet's view to still exist when this state arrives.
                    viewModel.binding!!.actionButton.showLoading(false)
                    viewModel.showErrorMessage(responseState.localException)
                    viewModel.dismiss()
                }
                value is ResponseState.Success<*> -> {
                    viewModel.viewModel.isCancelable.value = true
                    viewModel.dismiss()
                    // The caller is told only after dismissal, and callBack may be absent, in
                    // which case the sheet just closes.
                    viewModel.callBack?.onOtpSent(viewModel.flowType)
                }
                else -> if (value is ResponseState.Loading) {
                    viewModel.viewModel.isCancelable.value = false
                    viewModel.binding!!.actionButton.showLoading(true)
                }
            }
        }
            else -> {
            val bool = value as Boolean
            viewModel.tag5
            viewModel.dialog?.setCancelable(bool)
        }
        }
    }
}
