/*
 * Confirms a card transfer from its bottom sheet. On mode 0 the action checks the entered code,
 * then starts a coroutine in the view model's scope that calls the transfer use case. Each kind of
 * result becomes exactly one event on liveEventEnpoint. Any other mode just returns the sheet.
 */
package app.cardselection

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CardTransferPDPConfirmationBSH
import kotlinx.coroutines.launch

internal class CardTransferConfirmAction(
    private val mode: Int,
    private val sheet: CardTransferPDPConfirmationBSH,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val cardTransferModel = sheet.cardTransferModel
                // This guard runs before any network work. When an OTP is required and badgeView
                // holds fewer than 3 characters, it shows a message and returns Unit, so no
                // request is made and pinCode is left unchanged.
                if (cardTransferModel.otpRequired && sheet.binding.badgeView.text.length < 3) {
                    sheet.showMessage(sheet.getString(R.string.besopary_sms_dade_shavad))
                    return Unit
                }
                val viewModel = sheet.viewModel
                val text = sheet.binding.badgeView.text.toString()
                // pinCode is set to the payment id synchronously, before the coroutine starts, so
                // it stays set even if the request later fails.
                viewModel.pinCode = cardTransferModel.paymentId
                viewModel.viewModelScope.launch {
                    val paymentId = cardTransferModel.paymentId
                    // The verify code comes from the same entered text that is sent as text,
                    // combined with paymentId, both read at the moment of the click.
                    val hexo = TransferKey.hexo(text, paymentId)
                    when (val reclamationCardTransfer =
                        viewModel.transferUseCase.reclamationCardTransfer(text = text, verifyCode = hexo)) {
                        is NetworkResult.Error -> {
                            viewModel.setVisibilityLoading(false)
                            // A 403 puts the error string in a dialog. Other errors prefer the
                            // data title and description.
                            if (reclamationCardTransfer.code == 403) {
                                viewModel.liveEventEnpoint.sendEvent(TransferConfirmEvents.ShowDialog(reclamationCardTransfer.error!!))
                            } else {
                                if (reclamationCardTransfer.data?.title != null) {
                                    viewModel.liveEventEnpoint.sendEvent(TransferConfirmEvents.ShowDialog(reclamationCardTransfer.data.title + "\n" + reclamationCardTransfer.data.description))
                                } else {
                                    viewModel.liveEventEnpoint.sendEvent(
                                        TransferConfirmEvents.ShowMessage(reclamationCardTransfer.error)
                                    )
                                }
                            }
                        }

                        is NetworkResult.Failure -> {
                            viewModel.setVisibilityLoading(false)
                            viewModel.liveEventEnpoint.sendEvent(
                                TransferConfirmEvents.ShowMessage(reclamationCardTransfer.errorString)
                            )
                        }

                        is NetworkResult.NetworkError -> {
                            viewModel.setVisibilityLoading(false)
                            viewModel.liveEventEnpoint.sendEvent(
                                TransferConfirmEvents.ShowMessage(reclamationCardTransfer.errorString)
                            )
                        }

                        is NetworkResult.Success -> {
                            viewModel.setVisibilityLoading(false)
                            viewModel.liveEventEnpoint.sendEvent(
                                TransferConfirmEvents.NavigateBack(reclamationCardTransfer.data.data.toString())
                            )
                        }
                    }
                }
                // Unit is returned right after launch, before the request finishes; the outcome
                // reaches the UI only through the events sent above.
                return Unit
            }

            else -> return sheet
        }
    }
}
