/*
 * Relays response states from OTP flows into one of the login OTP view model's flows, chosen by
 * the constructor's kind. Kinds 0 and 1 both go to otpResponses. Kind 2 goes to dataResponses
 * through emitAndLogResponse. Any other kind goes to resultResponses. LoginOtpFetcher and
 * LoginOtpRequester use kinds 0 and 1.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class OtpResponseCollector(
    private val viewModel: LoginOtpBottomSheetViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Every branch casts without a check, so a value that is not a ResponseState
                // throws ClassCastException.
                val response = value as ResponseState<*>
                viewModel.otpResponses.emit(response)
            }
            1 -> {
                val response = value as ResponseState<*>
                viewModel.otpResponses.emit(response)
            }
            2 -> {
                // Kind 2 is the only branch that goes through emitAndLogResponse, which is public
                // and can also be called directly.
                val response = value as ResponseState<*>
                emitAndLogResponse(response)
            }
            else -> {
                val response = value as ResponseState<*>
                viewModel.resultResponses.emit(response)
            }
        }
    }

    suspend fun emitAndLogResponse(response: ResponseState<*>) {
        viewModel.dataResponses.emit(response)

        Gson().toJson(response.data)
    }
}
