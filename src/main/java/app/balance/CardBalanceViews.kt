package app.balance

import androidx.lifecycle.viewModelScope
import app.ui.callbacks.ButtonMode
import balance.CardBalanceArgs
import com.telnorio.ewano.databinding.FragmentCardBalanceBinding
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import com.telnorio.ewano.ui.view.LoadingTimerButton
import kotlinx.coroutines.launch

// The card balance screen's views as its split-out collector (CardBalanceCollector) names them:
// the OTP timer button, the confirm button, the cvv2, dynamic password and card fields and the header.
val FragmentCardBalanceBinding.payButton get() = loadingTimerButton
val FragmentCardBalanceBinding.submitButton get() = confirmBtn
val FragmentCardBalanceBinding.cvv2 get() = bankPasswordLayout
val FragmentCardBalanceBinding.dynamicPassword get() = dynamicPasswordLayout
val FragmentCardBalanceBinding.pan get() = bankCardLayout
val FragmentCardBalanceBinding.header get() = headerBinding

// The same views as CardBalanceConsumer reads them, through the fragment's nullable binding (valid while the view exists).
val FragmentCardBalanceBinding?.expireDateInput get() = this!!.expirationDateInputEdittext
val FragmentCardBalanceBinding?.timerButton get() = this!!.loadingTimerButton
val FragmentCardBalanceBinding?.appBar get() = this!!.appBarLayout
val FragmentCardBalanceBinding?.confirmBtn get() = this!!.confirmBtn
val FragmentCardBalanceBinding?.bankCardLayout get() = this!!.bankCardLayout
val FragmentCardBalanceBinding?.bankPasswordLayout get() = this!!.bankPasswordLayout
val FragmentCardBalanceBinding?.dynamicPasswordLayout get() = this!!.dynamicPasswordLayout

/** The timer button's setters in their property form (the countdown length reads back as the running count). */
var LoadingTimerButton.lbTimerValue: Int
    get() = lbCounterTimerValue.toInt()
    set(value) = setLbTimerValue(value)
var LoadingTimerButton.lbIsEnable: Boolean
    get() = binding.primaryButton.isEnabled
    set(value) = setLbIsEnable(value)
var LoadingTimerButton.buttonStyle: ButtonMode
    get() = getTimerButtonStyle()
    set(value) = setButtonStyle(value)

/** The navigation arguments read as the lazy that holds them. */
val CardBalanceArgs.value: CardBalanceArgs get() = this

/** The screen's tag, under the name the consumer reads it. */
val CardBalanceFragment.fixedText get() = logTag

/** The OTP countdown on the timer button, started once the OTP was sent. */
fun CardBalanceFragment.startTimer() {
    binding?.loadingTimerButton?.changeTimerSate(true)
}

/** The card selection sheet, when open, shows the card list as loaded again. */
fun CardBalanceFragment.Companion.updateCardList(fragment: CardBalanceFragment) {
    val sheet = fragment.childFragmentManager.findFragmentByTag(GeneralCardSelectionBSH::class.java.simpleName)
    if (sheet is GeneralCardSelectionBSH && sheet.view != null) sheet.showCards(fragment.viewModel.cards)
}

/** The card's balance request, as the confirm button sends it. */
fun CardBalanceFragment.Companion.submitCard(fragment: CardBalanceFragment) = fragment.onConfirmClick()

/** The typed card number goes to the screen's card number flow (its validation and token). */
suspend fun CardBalanceFragmentVM.cardNumberModified(cardNumber: String) = cardNumberFlow.emit(cardNumber)

/** The balance of the card [cardNumber], asked with the amount and OTP typed and the captured card token. */
fun CardBalanceFragmentVM.fetchBankCardBalance(cardNumber: String) {
    viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { BankCardBalanceFetcher(this@fetchBankCardBalance, cardNumber, cardToken.value)() }
}
