package com.telnorio.ewano.ui.fragments.transactions.tabs.container

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
Viewmodel for handling the loading state of the transactions screen
 */
class TransactionsFragmentVM @Inject constructor(
) : ViewModel() {
    /**
     * Tracked separately so the overlay stays visible until both tabs are done, for example wallet
     * true and card false still shows loading.
     */
    var walletLoading = false
    var cardTransferLoading = false
    /**
     * Pair order is (wallet, card); the container only ORs the two values, so order does not
     * affect the overlay.
     */
    val loadingState = MutableStateFlow(
        Pair(
            walletLoading, cardTransferLoading
        )
    )

}
