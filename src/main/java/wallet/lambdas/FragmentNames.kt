package wallet.lambdas

import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment

/** The screen's page-loading listener: the callbacks it shares with its parent-scoped view model. */
val WalletTransactionsFragment.loadingListener get() = viewModel.callBacks
