package app.violation

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.ActionGlobalToManageVellaRelFromPayment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM
import kotlinx.coroutines.flow.MutableStateFlow
import wallet.lambdas.walletBalancesLoader
import com.telnorio.ewano.databinding.LorbeRelAndContractBinding
import com.telnorio.ewano.ui.view.TopUpInputLayout
import com.telnorio.ewano.util.view.MobileInputLayout

/*
 * Views and states of other screens under the names the shared dispatchers of this package read.
 */
/** Rules and contract (CheckedChangeListener kind 2): the submit button, and the terms checkbox whose label follows the check. */
val LorbeRelAndContractBinding.submitButton get() = loadingButton
val LorbeRelAndContractBinding.acceptTermsText get() = checkbox

/* Package numbers sheet (CallbackDispatcher 8) and shop FAQ (CallbackDispatcher 23): their layouts carry
 * confirmButton/numberInput and recyclerView under the names the callbacks read. */

/** The typed number's state of the number inputs, which the history callbacks (CallbackDispatcher 9, 19) reset. */
val TopUpInputLayout.inputState get() = phoneNumberLiveData as MutableLiveData<String>
val MobileInputLayout.inputState get() = phoneNumberSource
fun <T> MutableLiveData<T>.update(value: T) = setValue(value)

/*
 * Wallet to wallet: the amount (CallbackDispatcher 22) is sourceWalletInput, the phone number amountInput and the
 * national code descriptionInput (as WalletToWalletVM.handleEvent and app.wallet.WalletToWalletLambda 3 use them);
 * the national code input of the layout is textInput (WalletAmountInputHandler 1 feeds descriptionInput from it).
 * The history pick (ViewCallbackAdapter's last branch) sets them.
 */
val WalletToWalletVM.amount get() = sourceWalletInput
val WalletToWalletVM.nationalCode get() = descriptionInput
val WalletToWalletVM.mobileNumber get() = amountInput
val com.telnorio.ewano.databinding.FragmentWalletToWalletBinding.nationalCodeInput get() = textInput
fun <T> MutableStateFlow<T>.setValue(value: T) { this.value = value }

/**
 * Wallet increase (ViewCallbackAdapter 28): the entered digits-only amount, which WalletIncreaseCallback 1 keeps in
 * descriptionText, and the direct debit commission, which WalletDebitStateHandler keeps in selectedDate.
 */
val WalletIncreaseFragmentVM.amount get() = descriptionText
val WalletIncreaseFragmentVM.fee get() = selectedDate

/** Direct debit from the wallet increase sheet, routed as the more tab's DirectDebitStateHandler routes the same states. */
fun WalletIncreaseFragment.activateDirectDebit() = navigateTo(ActionOnlyNavDirections(R.id.directDebitParentFragment))
fun WalletIncreaseFragment.navigate2Fragment(direction: NavDirections) = navigateTo(direction)
val DirectDebitState.Inactive.stateNavDir get() = ActionGlobalToManageVellaRelFromPayment(false, directDebitEntity)

/** The wallet tab's tapped transaction: its balances go to the view model's balances (the split-out walletBalancesLoader), which open its details. */
suspend fun com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM.getInvoice(transactionId: String) =
    kotlinx.coroutines.coroutineScope { walletBalancesLoader(this@getInvoice, transactionId) }

/** Top-up operator row (CallbackDispatcher 17) reads the number-entered flag (the operator types depend on it; the value is only read). */
val com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM.operatorFlag get() = numberEntered
fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value
