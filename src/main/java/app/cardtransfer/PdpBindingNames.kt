package app.cardtransfer

import com.telnorio.ewano.databinding.FragmentCardTransferPdpBinding
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.util.view.LoadingButton

// The PDP screen's inputs under the names its split-out watchers and callbacks use.
val FragmentCardTransferPdpBinding.sourceCardIdInput get() = cvv2InputEdittext
val FragmentCardTransferPdpBinding.expireDateField get() = expirationDateInputEdittext
val FragmentCardTransferPdpBinding.thirdInput get() = passwordInputEdittext
val FragmentCardTransferPdpBinding.otpTimerButton get() = timerButton
val FragmentCardTransferPdpBinding.confirmBtn get() = confirmButton
val FragmentCardTransferPdpBinding.loadingTimer get() = timerButton
val CardTransferPDPFragment.pdpDelegate get() = binding

/** Takes the confirm button out of its loading state (the PDP callbacks' name for it). */
fun BaseFragment.Companion.resetLoadingButton(button: LoadingButton) = button.setLoading(false)

/** The confirm button's look for a mode: loading shows its animation; normal and timer its title (this button shows no timer). */
fun LoadingButton.setMode(mode: app.ui.callbacks.ButtonMode) = setLoading(mode == app.ui.callbacks.ButtonMode.Loading)
