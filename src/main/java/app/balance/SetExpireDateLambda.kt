package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

private suspend fun setExpireDateLambda(vm: CardBalanceFragmentVM, exDateExtra: String) {
        // The expiry text goes into pinFlow, which addBankCardLambda later reads.
        vm.pinFlow.value = exDateExtra
    }

/** The body above for the typed text (CardBalanceTextWatcher through the view model). */
suspend fun CardBalanceFragmentVM.setExpireDate(text: String) = setExpireDateLambda(this, text)
