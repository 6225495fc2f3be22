/*
 * Turns values emitted by the PDP view model's flows into updates on the fragment's UI. The action
 * code fixed at construction picks one handler per collector, and each emitted value is cast to
 * that handler's type. Most handlers map a ResponseState's Success, Loading or Error onto the
 * confirm button's loading state, the timer button's mode and error display. A successful submit
 * copies response fields into viewModel.model() and then either saves the destination card or
 * navigates to confirmation. When the card is saved, the code-13 handler completes the navigation.
 * The handlers share viewModel.silentRefresh, timerStarted and model() with the fragment.
 */
package app.cardtransfer

import android.widget.ImageView
import app.dispatch.ActionClickListener
import app.helpers.hideKeyboardInFragment
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.ResponseState.Error
import com.telnorio.ewano.core.data.ResponseState.Loading
import com.telnorio.ewano.core.data.ResponseState.Success
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubmitCardTransferEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import kotlinx.coroutines.flow.FlowCollector

class PdpStateCollector(
    private val fragment: CardTransferPDPFragment,
    private val action: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts value unchecked, so a null or mismatched value throws at the cast; only
     * code 8 accepts null. For example, a collector built with code 1 on a String flow fails on
     * its first emission.
     */
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                return onSecondPasswordText(value as String)
            }
            1 -> {
                return onConfirmEnabled(value as Boolean)
            }
            2 -> {
                return onMessage(value as String)
            }
            3 -> {
                return onOtpLoading(value as Boolean)
            }
            4 -> {
                return onShowDestinationInput(value as Boolean)
            }
            5 -> {
                return onConfirmLoading(value as Boolean)
            }
            6 -> {
                return onShowOtpDialog(value as Boolean)
            }
            7 -> {
                return onLoadState(value as ResponseState<*>)
            }
            8 -> {
                return onInformationDialog(value as InformationDialogEntity?)
            }
            9 -> {
                return onSourceCardState(value as ResponseState<BankCardEntity>)
            }
            10 -> {
                return onValidationState(value as ResponseState<*>)
            }
            11 -> {
                return onOtpRequestState(value as ResponseState<*>)
            }
            12 -> {
                return onSubmitState(value as ResponseState<SubmitCardTransferEntity>)
            }
            13 -> {
                return onSaveDestinationCardState(value as ResponseState<*>)
            }
            else -> {
                // Any code outside 0–13, such as 14 or -1, lands here and expects a Boolean.
                return onNavigateToConfirm(value as Boolean)
            }
        }
    }

    private suspend fun onSecondPasswordText(it: String): Unit {
        with(fragment) {
            // An empty string is ignored, so the field keeps its current text.
            if (it.isNotEmpty()) {
                binding.secondPasswordInput.textInput.setText(it)
            }
        }
    }

    private suspend fun onConfirmEnabled(it: Boolean): Unit {
        with(fragment) {
            binding.confirmButton.setLbIsEnable(it)
        }
    }

    private suspend fun onMessage(it: String): Unit {
        with(fragment) {
            showMessage(it)
        }
    }

    private suspend fun onOtpLoading(it: Boolean): Unit {
        with(fragment) {
            // True shows the timer button's Loading mode; false returns it to Normal.
            if (it == true)
                binding.timerButton.setButtonStyle(ButtonMode.Loading)
            else
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
        }
    }

    private suspend fun onShowDestinationInput(it: Boolean): Unit {
        with(fragment) {
            // False does nothing; this handler never hides the destination input.
            if ((it == true)) {
                showDestinationInput()
            }
        }
    }

    private suspend fun onConfirmLoading(it: Boolean): Unit {
        with(fragment) {
            if ((it == true)) {
                binding.confirmButton.setLoading(true)
            } else {
                binding.confirmButton.setLoading(false)
            }
        }
    }

    private suspend fun onShowOtpDialog(it: Boolean): Unit {
        with(fragment) {
            if (it == true) {
                showOtpDialog()
            }
        }
    }

    /**
     * silentRefresh suppresses the confirm spinner on Loading and Success. Error always stops the
     * spinner and requires a non-null localException because of the !! below.
     */
    private suspend fun onLoadState(it: ResponseState<*>): Unit {
        with(fragment) {
            if ((it is Success)) {
                if (!viewModel.silentRefresh) {
                    binding.confirmButton.setLoading(false)
                }
            } else if ((it is Error)) {
                binding.confirmButton.setLoading(false)
                showLocalException(it.localException!!)
            } else if ((it is Loading)) {
                if (!viewModel.silentRefresh) {
                    binding.confirmButton.setLoading(true)
                }
            }
        }
    }

    private suspend fun onInformationDialog(it: InformationDialogEntity?): Unit {
        with(fragment) {
            (binding.toolbar.infoButton as ImageView).setOnClickListener(ActionClickListener(27, this, it))
        }
    }

    /**
     * On Success, the source card id is stored in model() before proceedToConfirm runs, and data
     * must be non-null or the !! throws.
     */
    private suspend fun onSourceCardState(it: ResponseState<BankCardEntity>): Unit {
        with(fragment) {
            if ((it is Success)) {
                binding.confirmButton.setLoading(false)
                viewModel.model().sourceCardId = it.data!!.id
                proceedToConfirm()
            } else if ((it is Error)) {
                showLocalException(it.localException)
                binding.confirmButton.setLoading(false)
            } else if ((it is Loading)) {
                binding.confirmButton.setLoading(true)
            }
        }
    }

    /**
     * Success is deliberately left without any UI change. Error resets both the timer button and
     * the confirm spinner before showing the exception.
     */
    private suspend fun onValidationState(it: ResponseState<*>): Unit {
        with(fragment) {
            if ((it !is Success)) {
                if ((it is Loading)) {
                    binding.confirmButton.setLoading(true)
                } else if ((it is Error)) {
                    binding.timerButton.setButtonStyle(ButtonMode.Normal)
                    binding.confirmButton.setLoading(false)
                    showLocalException(it.localException!!)
                }
            }
        }
    }

    /**
     * Success switches the timer button to Timer mode, shows the code-sent message and sets
     * viewModel.timerStarted. Error drops the button back to Normal.
     */
    private suspend fun onOtpRequestState(it: ResponseState<*>): Unit {
        with(fragment) {
            if ((it is Success)) {
                binding.timerButton.setButtonStyle(ButtonMode.Timer)
                showMessageWithIcon(
                    R.drawable.ic_success,
                    getString(R.string.s_sent_two_factor_auth_code)
                )
                viewModel.timerStarted = true
            } else if ((it is Error)) {
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                showLocalException(it.localException)
            } else if ((it is Loading)) {
                binding.timerButton.setButtonStyle(ButtonMode.Loading)
            }
        }
    }

    private suspend fun onSubmitState(it: ResponseState<SubmitCardTransferEntity>): Unit {
        with(fragment) {
            if ((it is Success)) {
                binding.confirmButton.setLoading(false)
                // Missing response fields fall back to an empty string or false. For example, data
                // == null leaves paymentId "" and otpRequired false.
                val paymentId = it.data?.paymentId ?: ""
                val otpRequired = it.data?.otpRequired ?: false
                val destinationOwner = it.data?.destinationOwner ?: ""
                // Besides the response fields, the encrypted second password, encrypted CVV2 and
                // cards request time are copied from the view model into model().
                viewModel.model().apply {
                    this.paymentId = paymentId
                    this.otpRequired = otpRequired
                    this.destinationCardNumberOwner = destinationOwner
                    this.encryptedSecondPassword = viewModel.encryptedSecondPassword
                    this.encryptedCvv2 = viewModel.encryptedCvv2
                    this.cardsRequestTime = viewModel.cardsRequestTime
                    this.sourceCardId = viewModel.model().sourceCardId
                }
                
                // When saveDestinationBankCard is set, navigation waits for saveDestinationCard's
                // Success, which is handled by code 13; otherwise confirmation opens at once.
                if (viewModel.model().saveDestinationBankCard) {
                    viewModel.saveDestinationCard()
                } else {
                    navigateToConfirm()
                }
            } else if ((it is Loading)) {
                binding.confirmButton.setLoading(true)
                // setSubmitting(true) is set on Loading and cleared on Error here;
                // onNavigateToConfirm also clears it.
                setSubmitting(true)
            } else if ((it is Error)) {
                setSubmitting(false)
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                binding.confirmButton.setLoading(false)
                showLocalException(it.localException)
            }
        }
    }

    private suspend fun onSaveDestinationCardState(it: ResponseState<*>): Unit {
        with(fragment) {
            // Success resets both buttons and hides the keyboard before navigating, just as the
            // direct submit path would reach navigateToConfirm.
            if ((it is Success)) {
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                binding.confirmButton.setLoading(false)
                hideKeyboardInFragment()
                navigateToConfirm()
            } else if ((it is Loading)) {
                binding.confirmButton.setLoading(true)
            } else if ((it is Error)) {
                binding.timerButton.setButtonStyle(ButtonMode.Normal)
                binding.confirmButton.setLoading(false)
                showLocalException(it.localException)
            }
        }
    }

    private suspend fun onNavigateToConfirm(it: Boolean): Unit {
        with(fragment) {
            // The keyboard is hidden for both true and false, but only true clears submitting and
            // navigates.
            hideKeyboardInFragment()
            if (it == true) {
                setSubmitting(false)
                navigateToConfirm()
            }
        }
    }
}
