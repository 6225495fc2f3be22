/*
 * Collects values from a Kotlin flow for OperatorBillFragmentVM and routes each value by the kind
 * fixed at construction. Each value is cast to the type its branch expects, so a value of another
 * type throws ClassCastException. Every branch ends in one suspending call and returns Unit when
 * that call finished at once.
 */
package app.bill;

import androidx.paging.PagingData;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class OperatorBillCollector implements FlowCollector<Object> {
    public final OperatorBillFragmentVM viewModel;
    /**
     * Read only by the switch in emit; it stays fixed for the collector's whole life.
     */
    public final int kind;

    public OperatorBillCollector(OperatorBillFragmentVM o, int kind) {
        this.kind = kind;
        this.viewModel = o;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Kind 0 takes PagingData values and kind 1 ResponseState, each handled on the main
        // dispatcher; any other kind forwards the state to responseFlow.
        switch (kind) {
            case 0: {
                PagingData item = (PagingData) value;
                OperatorBillFragmentVM viewModel = this.viewModel;
                String tag = viewModel.getTag();
                Objects.toString(item);
                // The item is handled on the main dispatcher, and emit does not return until the
                // handler has finished there.
                Object result = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), new OrderItemHandler(viewModel, item, null), continuation);
                // If withContext suspended, the suspension marker is passed back so the flow
                // waits. Otherwise the handler's result is dropped and Unit is returned.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                ResponseState state = (ResponseState) value;
                OperatorBillFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), new OperatorBillResponseHandler(viewModel, state, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                ResponseState state = (ResponseState) value;
                // This branch does not switch dispatcher, so the state is emitted to responseFlow
                // in the collector's own context.
                Object result = this.viewModel.getResponseFlow().emit(state, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
