/*
 * Receives ResponseState values from a flow, and for each one switches to the view model's main
 * dispatcher to run TopUpConfirmCollector or TopUpHistorySaver with the state and the
 * TopUpFragmentVM. emit keeps the suspend convention: it returns COROUTINE_SUSPENDED when the
 * switch suspends and Unit once the handler has finished.
 */
package app.topup;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Flow collector that handles response states on the main dispatcher; the mode selects the handler
public final class TopUpResponseCollector implements FlowCollector {
    /**
     * 0 picks TopUpConfirmCollector, and every other value picks TopUpHistorySaver.
     */
    public final int mode;
    public final TopUpFragmentVM viewModel;

    public TopUpResponseCollector(TopUpFragmentVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ResponseState state = (ResponseState) value;
                TopUpFragmentVM vm = this.viewModel;
                // withContext returns only after the block finishes, so emit, and with it
                // collection of the next value, waits until this state is handled.
                Object result = BuildersKt.withContext(
                        vm.coroutineDispatchers.mainDispatchers(),
                        new TopUpConfirmCollector(state, vm, null),
                        continuation);
                // A suspended marker is passed up unchanged so the caller resumes later through
                // the continuation; otherwise the result is dropped and Unit is returned.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                ResponseState state = (ResponseState) value;
                TopUpFragmentVM vm = this.viewModel;
                Object result = BuildersKt.withContext(
                        vm.coroutineDispatchers.mainDispatchers(),
                        new TopUpHistorySaver(state, vm, null),
                        continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
