package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

private suspend fun filterCardNumberLambda(vm: CardBalanceFragmentVM, exDateExtra: String) {
        // Input shorter than three characters clears the amount, e.g. "12" gives "".
        vm.amountFlow.value = if (exDateExtra.length < 3) "" else exDateExtra
    }

/** The body above for the typed text (CardBalanceTextWatcher through the view model). */
suspend fun CardBalanceFragmentVM.filterCardNumber(text: String) = filterCardNumberLambda(this, text)
