/*
 * Suspending extension that hands any response state, whatever its data type, to the view model's
 * mutableOtpSent.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM
import com.google.gson.Gson

suspend fun OtpCreditTransferVM.emitResponseDataLambda(it: ResponseState<*>) {
    mutableOtpSent.emit(it)
    Gson().toJson(it.data)
}
