package app.balance

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.dialog.PersianDateUtils
import app.ui.callbacks.ButtonMode
import balance.CardBalanceArgs
import com.telnorio.ewano.databinding.FragmentCardBalanceBinding
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import com.telnorio.ewano.ui.view.LoadingTimerButton
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

// The screen's other split-out collectors and watchers (CaseTwo/CaseNine/PrimaryFlowCollector, CardBalanceLoader, CardBalanceStateLoader,
// ExpireDateSetter, CardBalanceTextWatcher): the VM's flows under their stage names, as BalanceStateHandlers feeds
// them: 2 the origin card list (device events), 8 the OTP (bank events), 9 the updated card (content events).
val CardBalanceFragmentVM.caseTwoState get() = deviceEventsReadOnly
val CardBalanceFragmentVM.caseEightState get() = bankEventsReadOnly
val CardBalanceFragmentVM.caseNineState get() = contentEventsReadOnly
val CardBalanceFragmentVM.informationDialog get() = infoDialogState
/** The form's validity, which enables the confirm button (CardBalanceCollector 13). */
val CardBalanceFragmentVM.cardBalanceState get() = combinedState
fun CardBalanceFragment.getBalanceViewModel() = viewModel
val CardBalanceFragment.vm get() = viewModel

/** The typed fields go to the flows the form's validation combines and the balance request reads, through their split-out bodies. */
suspend fun CardBalanceFragmentVM.passwordModified(password: String) = filterCardNumber(password)
suspend fun CardBalanceFragmentVM.dynamicPasswordModified(otp: String) = saveCardInput(this, otp)
suspend fun CardBalanceFragmentVM.updateExpireDate(expireDate: String) = setExpireDate(expireDate)
/** The dynamic password is the OTP the fragment keeps. */
var CardBalanceFragmentVM.dynamicPassword: String
    get() = otp
    set(value) { otp = value }
/** The expiry date as it came with the chosen card; a different one may be saved with the card. */
val CardBalanceFragment.savedExpireDate get() = expirationDate
val FragmentCardBalanceBinding?.saveCheckBox get() = this!!.saveCheckBox
val FragmentCardBalanceBinding.dynamicPasswordInput get() = dynamicPasswordLayout

/** The real time request, entered with a continuation of its own (VmResumeContinuation). */
@Suppress("UNCHECKED_CAST")
fun CardBalanceFragmentVM.fetchRealTime(completion: Continuation<*>): Any? {
    val request: suspend () -> Pair<Map<String, String>, String> = this::fetchRealTime
    return request.startCoroutineUninterceptedOrReturn(completion as Continuation<Pair<Map<String, String>, String>>)
}

/** The date picker's forms that DateDisplayLambda calls: a date shown in Persian, and the chosen date's day, month and year besides its yyyy/MM/dd text. */
fun PersianDateUtils.toPersianDate(date: String?) = PersianDateUtils.toPersianDate(date)
fun PersianDateUtils.showDatePicker(context: Context, date: String, picked: (Int, Int, Int, String) -> Unit) =
    showDatePicker(context, date) { persian ->
        val (year, month, day) = persian.split("/").map { it.toInt() }
        picked(day, month, year, persian)
    }

/** After the national code sheet: the confirm runs again (mode 0) or the balance inquiry's OTP is asked again (CardBalanceSheetListener). */
fun CardBalanceFragment.Companion.continueAfterNationalCode(fragment: CardBalanceFragment) = fragment.onConfirmClick()
fun CardBalanceFragment.Companion.continueAfterNationalCodeInquiry(fragment: CardBalanceFragment) = fragment.startSmsRetriever()
/** A cancelled sheet leaves no button loading (a running countdown stays). */
fun CardBalanceFragment.dismissLoading() {
    if (binding?.loadingTimerButton?.currentStyle == ButtonMode.Loading) binding?.loadingTimerButton?.setButtonStyle(ButtonMode.Normal)
    CardBalanceFragment.showLoading(this, false)
}
