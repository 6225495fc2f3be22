/*
 * Requests an OTP for the given mobile number through the view model's OTP use case. Every emitted
 * state goes to an AddPlateEventCollector created with 28, and the call suspends until the flow
 * finishes.
 */
package app.cardselection

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm

class RequestOtpLambda(
    private val viewModel: CreditTransferInfoBottomSheetVm,
    private val mobileNumber: String
) {
    suspend fun run() {
        viewModel.otpUseCase.requestForOtp(OtpReq(mobileNumber)).collect(
            AddPlateEventCollector(viewModel, 28)
        )
    }
}
