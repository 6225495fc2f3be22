/*
 * Each invoke builds either a new StateReducer or a freshly wired Rx chain over the view model's
 * intents. In the chain, intents pass through a transforming function, a mapping step tied to the
 * view model and the repository transformer. Delivery then moves onto the main-thread scheduler,
 * each item passes a CallbackDispatcher, and items are folded into states by the view model's
 * reducer. The folded stream is wrapped twice, then returned inside SharedObservable and
 * ConnectingObservable.
 */
package app.transactions

import operators.ConnectingObservable
import operators.MappingObservable
import operators.ObserveOnObservable
import operators.PeekObservable
import operators.ScanObservable
import operators.SharedObservable
import operators.WrappingObservable

import app.transform.StateReducer
import transactionlogic.TransactionListFunction

import app.ui.CallbackDispatcher

import rx.Buffers

import schedulers.MainSchedulers


import suppliers.ValueSupplier

import transformers.RepositoryTransformer

import transactionlist.TransactionListState
import io.reactivex.internal.functions.ObjectHelper

import com.gojek.chuckmqtt.internal.presentation.transactionlist.viewmodel.TransactionListFragmentViewModel

import java.util.concurrent.atomic.AtomicReference

// id 0 supplies the state reducer; any other id builds the view state stream.
class TransactionListProvider(
    private val viewModel: TransactionListFragmentViewModel,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> return StateReducer(1)
            else -> {
                val intents = viewModel.intents.compose(TransactionListFunction(8))
                val mapped = MappingObservable(intents, TransactionListFunction(viewModel, 7), 0)
                val transformed = mapped.compose(RepositoryTransformer(viewModel.repository, 2))
                // A missing main-thread scheduler stops the build here with NullPointerException
                // "scheduler == null".
                val scheduler = MainSchedulers.mainThread ?: throw NullPointerException("scheduler == null")
                val bufferSize = Buffers.bufferSize
                // A zero or negative buffer size is rejected before ObserveOnObservable is
                // created.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                val observedOn = ObserveOnObservable(transformed, scheduler, bufferSize, 1)
                val withCallback = PeekObservable(observedOn, CallbackDispatcher(viewModel, 17), 1)
                // Every new chain starts its scan from this state: the flag set to false and an
                // empty list.
                val initialState = TransactionListState(false, emptyList())
                // The reducer is read once, while the chain is built, and that instance is the one
                // passed to ScanObservable.
                val reducer = viewModel.stateReducer.value
                val seed = ValueSupplier(initialState, 1)
                // A null reducer fails here with "accumulator is null" while the chain is being
                // built, before ScanObservable is created.
                ObjectHelper.requireNonNull(reducer, "accumulator is null")
                val scanned = ScanObservable(withCallback, seed, reducer)
                val wrapped = WrappingObservable(scanned, 2)
                val wrappedAgain = WrappingObservable(wrapped, 0)
                // Unused; has no effect on the returned stream.
                AtomicReference<Any?>()
                return ConnectingObservable(SharedObservable(wrappedAgain))
            }
        }
    }
}
