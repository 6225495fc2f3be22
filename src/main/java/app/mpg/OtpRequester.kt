/*
 * Requests an OTP with the given body and passes each emitted state to a
 * MpgViewModelResponseCollector built with the view model and 2.
 */
package app.mpg

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** Launches the OTP request collection. */
class OtpRequester(
    private val viewModel: MpgViewModel,
    private val requestBody: MpgOtpRequestBody,
) {

    suspend fun request() {
        viewModel.mpgUseCase.getOtp(requestBody).collect(MpgViewModelResponseCollector(viewModel, 2))
    }
}
