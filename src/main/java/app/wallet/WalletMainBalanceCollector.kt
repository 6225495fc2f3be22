package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

suspend fun walletMainBalanceCollector(vm: CardRefundFragmentVM) {
    // Every wallet balance emission is passed to CardRefundViewModelCollector with mode 2.
    vm.walletBalanceInMemoryOrLocalOrRemoteUseCase.getWalletMainBalance().collect(CardRefundViewModelCollector(vm,2))

}
