/*
 * Builds, when invoked, either the detail-screen reducer or the detail screen's full state stream.
 * For kind 0 it returns StateReducer(0); for any other kind it chains the view model's intent
 * source through intent filtering, intent-to-action mapping and action processing against the
 * repository, then through delivery on the main thread and a callback, and scans the results from
 * a not-loading empty state with the reducer held by the view model before returning the staged,
 * published stream. The state step needs viewModel.h.value to be a StateReducer, or the cast
 * throws ClassCastException.
 */
package app.transform

import callbacks.MultiCallback
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.viewmodel.TransactionDetailFragmentViewModel
import data.TransactionRepository
import io.reactivex.internal.functions.ObjectHelper
import models.TransactionModel
import processors.ActionProcessor
import rx.Flowable
import io.reactivex.Observable
import rxandroid.AndroidSchedulers
import suppliers.ValueSupplier
import rxoperators.AutoConnectOperator
import rxoperators.DoOnOperator
import rxoperators.FutureBlockRunnable
import rxoperators.ObserveOnOperator
import rxoperators.PublishOperator
import rxoperators.ScanOperator
import rxoperators.StageOperator
import transactiondetail.TransactionDetailState
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

class TransactionDetailSupplier(
    @JvmField val viewModel : TransactionDetailFragmentViewModel,


    @JvmField val kind : Int,

    ) : Lambda<Any>(0), Function0<Any>{


    override fun invoke(): Any {

        when(kind){

            0 -> {
                return StateReducer(0)
            }

            else -> {

                // SwitchFunctions(1) is the kind whose stream transform pairs the input with
                // SwitchFunctions(2), which keeps only LoadIntent and DestinationCardViewHolder
                // items.
                val intents = viewModel.d.compose(SwitchFunctions(1))
                // The view model argument is dropped by this constructor; kind 0 maps each intent
                // to a LoadAction or DestinationCardAction carrying its id.
                val toActions = SwitchFunctions(viewModel, 0)
                val actions: Observable<Any> = FutureBlockRunnable(intents, toActions, 0)

                val repository = viewModel.b as TransactionRepository
                val results = actions.compose(ActionProcessor(repository, 3))

                val scheduler = AndroidSchedulers.MAIN_THREAD
                // Fails at once with a named NullPointerException rather than later inside the
                // operator.
                if (scheduler == null) {
                    throw NullPointerException("scheduler == null")
                }
                val bufferSize = Flowable.BUFFER_SIZE
                // verifyPositive throws IllegalArgumentException for a zero or negative buffer
                // size.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                val observed = ObserveOnOperator(results, scheduler, bufferSize, 1)
                val withCallback = DoOnOperator(observed, MultiCallback(viewModel, 9), 1)

                // Starting state is not loading with TransactionModel.EMPTY, so the first
                // reduction has a TransactionDetailState to work from.
                val initialState = TransactionDetailState(false, TransactionModel.EMPTY)
                val reducer = viewModel.h.value as StateReducer
                val initialSupplier = ValueSupplier(initialState, 1)
                // Throws NullPointerException with the message accumulator is null if the reducer
                // is missing.
                ObjectHelper.requireNonNull(reducer, "accumulator is null")
                val states = ScanOperator(withCallback, initialSupplier, reducer)
                val firstStage = StageOperator(states, 2)
                val secondStage = StageOperator(firstStage, 0)
                // created and not kept
                AtomicReference<Any>()

                return AutoConnectOperator(PublishOperator(secondStage))

            }

        }


    }
}
