/*
 * Turns a current screen state plus one result event into the next state, handing back the same
 * state object when the event changes nothing. The kind field picks the screen: 0 handles
 * TransactionDetailState with TransactionDetailResult events, and every other value handles
 * TransactionListState with TransactionListResult events. Each result subtype maps to a fixed
 * state shape, so a caller can fold a stream of results through reduce to keep one state current.
 */
package app.transform

import models.TransactionModel
import transactiondetail.LoadedResult
import transactiondetail.LoadingResult
import transactiondetail.TransactionDetailResult
import transactiondetail.TransactionDetailState
import transactiondetail.UnchangedResult
import transactionlist.ListClearedResult
import transactionlist.ListLoadedResult
import transactionlist.ListLoadingResult
import transactionlist.RefreshListResult
import transactionlist.TransactionListResult
import transactionlist.TransactionListState

class StateReducer(@JvmField val kind : Int) {

    /**
     * Both arguments are typed Any and cast on entry, so a state or event of the wrong class for
     * kind fails with ClassCastException before any branch runs; an event subtype not listed below
     * throws NoWhenBranchMatchedException.
     */
    fun reduce(state: Any, event: Any): Any {

        when(kind){

            0 -> {


                val state = state as TransactionDetailState
                val event = event as TransactionDetailResult

                val newState: TransactionDetailState
                when (event) {
                    is LoadedResult -> {
                        var isLoading = true
                        var transaction: TransactionModel? = event.transaction
                        // flag bits decide the loading flag and whether the transaction is kept
                        if ((5 and 1) != 0) {
                            isLoading = false
                        }
                        if ((5 and 4) == 0) {
                            transaction = null
                        }
                        newState = TransactionDetailState(isLoading, transaction!!)
                    }

                    is LoadingResult -> {
                        var isLoading = true
                        var transaction: TransactionModel? = TransactionModel.EMPTY
                        // With 6 (binary 110), 6 and 1 is 0, so isLoading stays true, while 6 and
                        // 4 is 4, so TransactionModel.EMPTY is kept: the loading state is (true,
                        // EMPTY).
                        if ((6 and 1) != 0) {
                            isLoading = false
                        }
                        if ((6 and 4) == 0) {
                            transaction = null
                        }
                        newState = TransactionDetailState(isLoading, transaction!!)
                    }

                    is UnchangedResult -> {
                        // The same state instance is returned, so a reference comparison by an
                        // observer sees no change.
                        newState = state
                    }

                    else -> throw NoWhenBranchMatchedException()

                }

                return newState
            }

            else -> {
                // Any kind other than 0 lands here, negative values included.
                val state = state as TransactionListState
                val event = event as TransactionListResult

                val newState: TransactionListState
                when (event) {
                    is ListLoadedResult -> {
                        var isLoading = true
                        var transactionList: List<TransactionModel>? = event.transactions
                        // flag bits decide the loading flag and whether the list is kept
                        if ((5 and 1) != 0) {
                            isLoading = false
                        }
                        if ((5 and 4) == 0) {
                            transactionList = null
                        }
                        newState = TransactionListState(isLoading, transactionList!!)
                    }

                    is RefreshListResult -> {
                        // Refresh and clear results both leave the list state as it is here;
                        // neither empties the list nor sets the loading flag.
                        newState = state
                    }

                    is ListLoadingResult -> {
                        var isLoading = true
                        var transactionList: List<Nothing>? = emptyList()
                        // 6 keeps isLoading true and keeps the empty list, so while loading the
                        // state holds no items rather than the previous ones.
                        if ((6 and 1) != 0) {
                            isLoading = false
                        }
                        if ((6 and 4) == 0) {
                            transactionList = null
                        }
                        newState = TransactionListState(isLoading, transactionList!!)
                    }

                    is ListClearedResult -> {
                        newState = state
                    }

                    else -> throw NoWhenBranchMatchedException()

                }

                return newState
            }

        }

    }
}
