package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheetVm
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Confirms the credit transfer: requests an OTP for [phoneNumber] and hands each state to the sheet's events. */
class DirectDebitConfirmLambda(
    private val viewModel: CreditTransferInfoBottomSheetVm,
    private val phoneNumber: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.otpUseCase.requestForOtp(OtpReq(phoneNumber), false).collect { viewModel.events.emit(it ?: return@collect) }
    }
}
