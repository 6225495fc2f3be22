/*
 * Collects flow values for WalletIncreaseFragmentVM and routes each value by the kind fixed at
 * construction. Kind 0 expects a DirectDebitState and starts its handler as a separate coroutine
 * in viewModelScope. Kinds 1, 2 and 4, and the default for any other kind, cast the value to
 * ResponseState and run a handler on the main dispatcher, waiting for it to finish. Kind 3 emits
 * the state straight into the view model's responseFlow. A value of the wrong type for its kind
 * throws ClassCastException. Every waiting branch returns Unit when its call finished at once, or
 * passes back the suspension marker so the flow waits.
 */
package app.wallet;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState;
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WalletIncreaseViewModelCollector implements FlowCollector {
    public final WalletIncreaseFragmentVM viewModel;
    /**
     * Read only by the switch in emit; it stays fixed for the collector's whole life.
     */
    public final int kind;

    public WalletIncreaseViewModelCollector(WalletIncreaseFragmentVM o, int kind) {
        this.kind = kind;
        this.viewModel = o;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                DirectDebitState state = (DirectDebitState) value;
                WalletIncreaseFragmentVM viewModel = this.viewModel;
                Objects.toString(state);
                // launch returns without waiting, so emit completes with Unit while the handler
                // may still be running. That coroutine belongs to viewModelScope, not to the
                // collector.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DirectDebitStateHandler(viewModel, state, null));
                return Unit.INSTANCE;
            }
            case 1: {
                ResponseState state = (ResponseState) value;
                WalletIncreaseFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new WalletIncreaseKind1Handler(state, viewModel, null), continuation);
                // If withContext suspended, the suspension marker is passed back so the flow
                // waits. Otherwise the handler's result is dropped and Unit is returned.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 2: {
                ResponseState state = (ResponseState) value;
                WalletIncreaseFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new WalletIncreaseKind2Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 3: {
                ResponseState state = (ResponseState) value;
                // This branch does not switch dispatcher, so the state is emitted to responseFlow
                // in the collector's own context.
                Object result = this.viewModel.responseFlow.emit(state, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 4: {
                ResponseState state = (ResponseState) value;
                WalletIncreaseFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new WalletIncreaseKind4Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            // Takes kind 5 and every other value outside 0 to 4, and sends it to
            // WalletIncreaseKind5Handler.
            default: {
                ResponseState state = (ResponseState) value;
                WalletIncreaseFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new WalletIncreaseKind5Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
