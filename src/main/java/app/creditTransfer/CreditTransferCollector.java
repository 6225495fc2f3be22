/*
 * Forwards each collected ResponseState to CreditTransferVM. It runs either PublishTransferState
 * or PublishSecondaryState on the dispatcher from mainDispatchers(), chosen by the mode fixed at
 * construction. The collector waits in withContext until the block finishes, then returns the
 * suspension marker or Unit.
 */
package app.creditTransfer;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CreditTransferCollector implements FlowCollector {

    // Selects which handler receives the collected state.
    public final int mode;

    public final CreditTransferVM viewModel;

    public CreditTransferCollector(CreditTransferVM creditTransferVM, int i) {
        this.mode = i;
        this.viewModel = creditTransferVM;
    }

    @Override // dialog.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Only mode 0 selects PublishTransferState; every other value, negatives included, selects
        // PublishSecondaryState.
        switch (this.mode) {
            case 0:
                Object result = BuildersKt.withContext(this.viewModel.coroutineDispatchers.mainDispatchers(), new PublishTransferState(this.viewModel, (ResponseState) obj, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                Object result2 = BuildersKt.withContext(this.viewModel.coroutineDispatchers.mainDispatchers(), new PublishSecondaryState(this.viewModel, (ResponseState) obj, null), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
