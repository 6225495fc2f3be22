/*
 * Loads bank-type wallet transactions in pages of 20 and exposes them as one growing list. Each
 * request covers the range between the two dates DateUtils.getDate returns and starts at
 * pageOffset. The first page replaces the posted list and later pages are appended, with the
 * offset advancing after each usable reply. Callers reset pageOffset and hasMorePages before
 * asking again for a first page; failed or unusable replies only signal noDataEvent and leave the
 * offset unchanged.
 */
package com.sky.apps.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.ApiResult
import unnamed.BaseViewModel
import unnamed.DateUtils
import unnamed.LiveEvent
import unnamed.MutableLiveValue
import unnamed.WalletTransaction

@HiltViewModel
class BankFragmentVM @Inject constructor(private val apiRepo: ApiRepository) : BaseViewModel() {

    /**
     * Starts false, and this class only ever sets it to false.
     */
    val loading = MutableLiveValue(false)

    var pageOffset = 0

    val noDataEvent = LiveEvent<Boolean>()

    /**
     * Once false, getWalletTransactions does nothing until a caller sets it back to true.
     */
    var hasMorePages = true

    private val mutableTransactions = MutableLiveValue<java.util.ArrayList<WalletTransaction>>()
    val transactions: LiveData<ArrayList<WalletTransaction>> = mutableTransactions

    fun getWalletTransactions() {
        if (!hasMorePages) return
        // The outer coroutine only starts the flow, which launchIn collects in a second coroutine
        // on the same scope.
        viewModelScope.launch {
            apiRepo.getTransactions(
                DateUtils.getDate(true),
                DateUtils.getDate(false),
                "BANK",
                "",
                "",
                pageOffset,
                20
            ).onEach { r ->
                when (r) {
                    is ApiResult.Failure -> {
                        loading.update(false)
                        // The event carries no value; observers only react to its arrival.
                        noDataEvent.emit(null)
                    }
                    is ApiResult.Success -> {
                        val payload = r.data
                        if (payload.success && payload.result != null) {
                            // The first page replaces the posted list; later pages are appended
                            // to it.
                            val current = transactions.value
                            mutableTransactions.update(
                                if (pageOffset == 0 || current == null) payload.result!!
                                else ArrayList(current + payload.result!!)
                            )
                            // The offset grows by 20 per page, the size the request asks for.
                            pageOffset += 20
                            // From offset 0, a reply of 20 items moves the offset to 20 and keeps
                            // paging open. A reply of 7 also moves it to 20 but ends paging, so
                            // later calls stop at the guard.
                            if (payload.result!!.size < 20) hasMorePages = false
                            return@onEach
                        }
                        // Reached for a successful reply with success false or a null result;
                        // failures emit it as well.
                        noDataEvent.emit(null)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

}
