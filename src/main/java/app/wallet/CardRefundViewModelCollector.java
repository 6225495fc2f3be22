/*
 * Collects ResponseState values from a Kotlin flow for CardRefundFragmentVM. Each value is routed
 * to one of four handlers by the kind fixed at construction. Every branch casts the value to
 * ResponseState and runs its handler on the main dispatcher with withContext, so emit returns only
 * after the handler has finished there.
 */
package app.wallet;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CardRefundViewModelCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final CardRefundFragmentVM viewModel;
    /**
     * Kinds 0, 1 and 2 pick their own handlers; any other value, negative ones included, goes to
     * the default branch.
     */
    public final int kind;

    public CardRefundViewModelCollector(CardRefundFragmentVM o, int kind) {
        this.kind = kind;
        this.viewModel = o;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                ResponseState state = (ResponseState) value;
                CardRefundFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new CardRefundKind0Handler(state, viewModel, null), continuation);
                // If withContext suspended, the suspension marker is passed back so the flow
                // waits. Otherwise Unit is returned and the handler's result is dropped.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                ResponseState state = (ResponseState) value;
                CardRefundFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new CardRefundKind1Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 2: {
                ResponseState state = (ResponseState) value;
                CardRefundFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new CardRefundKind2Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            // Takes every kind outside 0 to 2 and sends it to CardRefundKind3Handler.
            default: {
                ResponseState state = (ResponseState) value;
                CardRefundFragmentVM viewModel = this.viewModel;
                Object result = BuildersKt.withContext(viewModel.dispatchers.mainDispatchers(), new CardRefundKind3Handler(state, viewModel, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
