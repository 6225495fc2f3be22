/*
 * Pages through wallet transactions from ApiRepository and keeps them, with wallet, selected-card
 * and transaction-status values, in LiveData fields for a screen to observe. Each
 * getWalletTransactions call asks for the page at the stored offset and merges the items into the
 * transactions list. It then moves the offset on. The offset and hasMore flag carry over from call
 * to call, so each call continues where the last successful one stopped. A response without data
 * goes to emptyEvent instead.
 */
package com.sky.apps.ui.wallet

import androidx.lifecycle.LiveData
import unnamed.ApiRepository
import unnamed.AppUtils
import unnamed.Resource
import unnamed.SharedPrefs
import unnamed.SingleLiveEvent
import unnamed.WalletCard
import unnamed.WalletInfo
import unnamed.WalletTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.tc1
import unnamed.u9
import unnamed.yl1

class WalletFragmentVM(
    private val apiRepo: ApiRepository,
    private val sharedPrefs: SharedPrefs
) : ViewModel() {

    enum class TransactionStatus {
        Done,
        NotDone,
        Error
    }

    val isLoading = MutableLiveData(false)
    /**
     * Index of the next item to request. It starts at 0, so the first successful page replaces the
     * list rather than appending to it.
     */
    private var offset = 0
    val emptyEvent = SingleLiveEvent<Boolean>()
    /**
     * Cleared after a page shorter than 20 items. Once false, every later getWalletTransactions
     * call returns at once for the life of this view model.
     */
    private var hasMore = true
    val transactions = MutableLiveData<ArrayList<WalletTransaction>>()
    val transactionsLive: LiveData<ArrayList<WalletTransaction>> = transactions
    val walletState = MutableLiveData<WalletInfo>()
    val walletStateLive: LiveData<WalletInfo> = walletState
    val selectedCard = MutableLiveData<WalletCard>()
    val selectedCardLive: LiveData<WalletCard> = selectedCard
    val transactionStatus = MutableLiveData<TransactionStatus>()

    fun getWalletTransactions() {
        if (!hasMore) return

        tc1.F(u9.H(this)) {
            val statesID = AppUtils.getStatesId(true)
            val otherStatesID = AppUtils.getStatesId(false)
            // The request asks for the page at the offset counter kept here, 20 items at a time.
            val flow =
                apiRepo.getTransactions(
                    statesID,
                    otherStatesID,
                    "WALLET",
                    "",
                    "",
                    offset,
                    20
                )
            // Collects the emitted results in the view model's scope
            tc1.G(yl1(flow) {
                // Only Success is handled; other Resource states fall into the empty branch and
                // change nothing.
                when (it) {
                    is Resource.Success -> {
                        val pagination = it.data
                        // A Success can still carry a response whose isSuccess is false. That
                        // case, like a null data list, goes to emptyEvent and leaves the list,
                        // offset and hasMore as they were.
                        if (pagination.isSuccess) {
                            val data = pagination.data
                            // Example: with offset 20, a current list of 20 and 7 returned items,
                            // the new list holds 27, offset becomes 40 and hasMore turns false.
                            if (data != null) {
                                // The first page replaces the posted list; later pages are
                                // appended to it.
                                val current = transactions.value
                                transactions.i(
                                    if (offset == 0 || current == null) data
                                    else ArrayList(current + data)
                                )
                                // Advances by 20 per page, matching the request size.
                                offset += 20
                                // A full page keeps paging enabled; only a short page stops
                                // it.
                                if (data.size < 20) hasMore = false
                            } else {
                                emptyEvent.i(null)
                            }
                        } else {
                            emptyEvent.i(null)
                        }
                    }
                    else -> {
                    }
                }
            }, u9.H(this@WalletFragmentVM))
        }
    }
}
