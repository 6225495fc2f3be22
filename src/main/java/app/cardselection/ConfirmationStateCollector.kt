/*
 * Handles the state flows of a card-transfer confirmation sheet, using kind to decide how each
 * emitted value is read. Kind 0 turns the Boolean isLoading into the dialog's cancelable flag. The
 * two response kinds drive the verify button's spinner, report the outcome through the sheet's
 * callBack and dismiss the sheet. The response branches write isLoading themselves. A kind-0
 * collector on the same view model therefore locks the dialog while a request is in flight and
 * unlocks it once an answer arrives.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentsFinalInquiryEntity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH
import kotlinx.coroutines.flow.FlowCollector
import app.ui.dialog.PersianDateUtils.Companion.getPersianDateTimeNow
import app.ui.dialog.toPersianDateAndTime

/**
 * kind must match the flow being collected: 0 for Boolean values, 1 for confirm responses, and any
 * other value for final-inquiry responses. A value of the wrong class fails the cast in emit.
 */
class ConfirmationStateCollector(
    private val kind: Int,
    private val sheet: CardTransferPDPConfirmationBSH
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val bool = value as Boolean
                sheet.dialog?.setCancelable(bool)
            }
            1 -> {
                val state = value as ResponseState<PaymentConfirmEntity>
                when (state) {
                    is ResponseState.Loading -> {
                        // Writing false here makes a kind-0 collector mark the dialog
                        // non-cancelable while the button shows loading.
                        sheet.viewModel.isLoading.value = false
                        sheet.binding.btnVerify.setLoading(true)
                    }
                    is ResponseState.Success -> {
                        // On success the dialog becomes cancelable again and the outcome is always
                        // reported as true. The message passed is the one stored by an earlier
                        // Error state, or an empty string if there was none.
                        sheet.viewModel.isLoading.value = true
                        sheet.binding.btnVerify.setLoading(false)
                        sheet.callBack.invoke(
                            true,
                            sheet.viewModel.error?.errorMessage ?: "",
                            state.data?.referenceId ?: "",
                            state.data?.invoiceId ?: "",
                            getPersianDateTimeNow()
                        )
                        sheet.dismissAllowingStateLoss()
                    }
                    is ResponseState.Error -> {
                        // Codes in this list are shown on the sheet through showErrorMessage. Any
                        // other code is reported to callBack as a failure, with paymentId passed
                        // in both id slots.
                        val isServerError = state.localException?.localCode in listOf(
                            4254, 4241, 4252, 4244, 4248, 4281, 4250
                        )
                        sheet.viewModel.isLoading.value = true
                        sheet.binding.btnVerify.setLoading(false)
                        // Stored so that a later Success can pass this message on to callBack.
                        sheet.viewModel.error = state.localException
                        if (isServerError) {
                            BaseBottomSheet.showErrorMessage(sheet, state.localException)
                        } else {
                            sheet.callBack.invoke(
                                false,
                                state.localException!!.errorMessage,
                                sheet.cardTransferModel.paymentId,
                                sheet.cardTransferModel.paymentId,
                                getPersianDateTimeNow()
                            )
                        }
                        // The sheet is dismissed on both paths, including after showErrorMessage.
                        sheet.dismissAllowingStateLoss()
                    }
                }
            }
            else -> {
                // Works like kind 1, except that success comes from isPaymentSuccess() (false when
                // data is null) and the second id is submitPaymentId.
                val state = value as ResponseState<PaymentsFinalInquiryEntity>
                when (state) {
                    is ResponseState.Loading -> {
                        sheet.viewModel.isLoading.value = false
                        sheet.binding.btnVerify.setLoading(true)
                    }
                    is ResponseState.Success -> {
                        sheet.viewModel.isLoading.value = true
                        sheet.binding.btnVerify.setLoading(false)
                        sheet.callBack.invoke(
                            state.data?.isPaymentSuccess() ?: false,
                            sheet.viewModel.error?.errorMessage ?: "",
                            state.data?.referenceId ?: "",
                            state.data?.submitPaymentId ?: "",
                            state.data?.let {
                                // The server dateTime is shown as date and time joined by " - ".
                                // An empty dateTime, or null data, falls back to the current time.
                                if (it.dateTime.isNotEmpty()) {
                                    "${it.dateTime.toPersianDateAndTime().first} - ${it.dateTime.toPersianDateAndTime().second}"
                                } else {
                                    getPersianDateTimeNow()
                                }
                            } ?: getPersianDateTimeNow()
                        )
                        sheet.dismissAllowingStateLoss()
                    }
                    is ResponseState.Error -> {
                        val isServerError = state.localException?.localCode in listOf(
                            4254, 4241, 4252, 4244, 4248, 4281, 4250
                        )
                        sheet.viewModel.isLoading.value = true
                        sheet.binding.btnVerify.setLoading(false)
                        sheet.viewModel.error = state.localException
                        if (isServerError) {
                            BaseBottomSheet.showErrorMessage(sheet, state.localException)
                        } else {
                            sheet.callBack.invoke(
                                false,
                                state.localException!!.errorMessage,
                                sheet.cardTransferModel.paymentId,
                                sheet.cardTransferModel.paymentId,
                                getPersianDateTimeNow()
                            )
                        }
                        sheet.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
