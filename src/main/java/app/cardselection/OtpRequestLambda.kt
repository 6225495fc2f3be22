/*
 * Requests an OTP for a phone number, through the plate service when the flow type is PLATE and
 * through the general OTP service otherwise. The response is collected with a
 * ResponseStateCollector tagged 0 or 1 respectively.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the chosen response flow completes, because collect only returns at that point.
 */
suspend fun otpRequestLambda(
    sheet: GeneralRequestOtpBSHVM,
    kind: FlowType,
    phoneNumber: String
) {
    if (kind != FlowType.PLATE) {
        sheet.otpUseCase.requestForOtp(OtpReq(mobileNumber = phoneNumber))
            .collect(ResponseStateCollector(sheet, 1))
    } else {
        sheet.plateUseCase.getOtp(
            OtpRequest(
                msisdn = phoneNumber
            )
        ).collect(ResponseStateCollector(sheet, 0))
    }
}

/** The confirm click's launch block (OtpConfirmLambda 0): the request above for the sheet's flow type and number. */
fun OtpRequestLambda(kind: FlowType?, sheet: GeneralRequestOtpBSHVM, phoneNumber: String): suspend CoroutineScope.() -> Unit =
    { otpRequestLambda(sheet, kind!!, phoneNumber) }
