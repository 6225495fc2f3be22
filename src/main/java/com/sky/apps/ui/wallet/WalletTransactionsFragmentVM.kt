/*
 * Loads wallet transactions in pages of 20 from the repository, filtered by the date range, type,
 * query and transaction types held in this class, and exposes each response through transactions.
 * loadWalletTransactions skips the call when no more pages remain or a load is running, then
 * collects the returned flow into collectTransactions. That method advances offset and clears
 * hasMore after a short page. Nothing in this class resets offset or hasMore when the filters
 * change.
 */
package com.sky.apps.ui.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.DateRangeUtil
import unnamed.SingleLiveEvent
import unnamed.WalletFilterType
import unnamed.i62
import unnamed.qg

class WalletTransactionsFragmentVM(private val repository:WalletRepository):ViewModel(){
    val tag = WalletTransactionsFragmentVM::class.java.simpleName
    var transactionsTypes=ArrayList<String>()
    /**
     * Paging offset sent to the repository; each successful non-null page adds 20, e.g. 0, 20, 40.
     */
    var offset = 0
    var query = ""
    var dateRange = "LAST_YEAR"
    var startDate = DateRangeUtil.getStartDate(true)
    var endDate = DateRangeUtil.getEndDate(false)
    var walletType = WalletFilterType.All
    /**
     * Once false, loadWalletTransactions returns at once.
     */
    var hasMore = true
    /**
     * Set before launching and cleared only when the collected flow completes, so overlapping
     * calls are dropped.
     */
    private var isLoading = false
    private val mutableTransactions = qg<ResponseState<ArrayList<WalletTransactionRes>>>()
    val transactions: LiveData<ResponseState<ArrayList<WalletTransactionRes>>>
    get() = mutableTransactions
    val noDataEvent = SingleLiveEvent<Boolean>()
    fun loadWalletTransactions() {
        Log.d(tag, "getWalletTransactions: ")
        if (!hasMore || isLoading)
            return

        isLoading = true
        viewModelScope.launch(i62.b){
            // Maps the filter choice to the repository's type string; All sends an empty string.
            val filtersType = when(walletType){
                WalletFilterType.All->""
                WalletFilterType.Wallet->"WALLET"
                WalletFilterType.Bank->"BANK"
                WalletFilterType.None->"NOTHING"
            }
            val filterQuery = query
            val result = repository.getWalletTransactions(startDate,endDate,filtersType,filterQuery,getTransactionFilters(),offset,20)
            // onCompletion runs on normal completion, error or cancellation, so isLoading is
            // always released.
            result.onEach(::collectTransactions).onCompletion { isLoading = false }.launchIn(viewModelScope)
        }
    }

    /**
     * Joins transactionsTypes with commas, e.g. ["A","B"] gives "A,B"; an empty list gives "".
     */
    private fun getTransactionFilters():String{
        Log.d(tag, "getTransactionFilters: ")
        var filters = ""
        for (item in transactionsTypes){
            filters+=item
            filters+=","
        }
        // drop the trailing comma
        if (transactionsTypes.size>0)
            filters=filters.dropLast(1)
        return filters
    }

    private fun collectTransactions(resp : ResponseState<ArrayList<WalletTransactionRes>>){
        if (resp is ResponseState.Success){
            if (resp.data!=null){
                offset+=20
                // Fewer than 20 items means this was the last page.
                if (resp.data.size<20)
                    hasMore = false
            } else
                noDataEvent.j(null)
        }
        mutableTransactions.j(resp)
        mutableTransactions.j(null)
    }

}
