package app.balance

import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

private suspend fun filterCardNumberLambda(vm: CardBalanceFragmentVM, exDateExtra: String) {
        // Input shorter than three characters clears the amount, e.g. "12" gives "".
        vm.amountFlow.value = if (exDateExtra.length < 3) "" else exDateExtra
    }
