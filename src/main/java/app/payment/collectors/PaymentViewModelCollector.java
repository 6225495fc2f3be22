/*
 * Receives values from a Kotlin flow for the payment view model and routes each to one of five
 * handlers picked by a fixed case index. Four handlers cast the value to ResponseState and switch
 * to the view model's main dispatcher with withContext, running a small coroutine object built
 * from that state and the view model. Case 1 instead re-emits the state into the view model's own
 * response flow without changing dispatcher. Every branch follows the suspend-function convention:
 * when the inner call suspends, the COROUTINE_SUSPENDED marker is passed back, and otherwise Unit
 * is returned.
 */
package app.payment.collectors;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.payments.SubmitIpgEntity;
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PaymentViewModelCollector implements FlowCollector<Object> {
    // Selects which of the view model's response streams this collector handles.
    public final int caseIndex;
    public final PaymentFragmentViewModel viewModel;

    /**
     * The index is fixed for the collector's life; one instance per stream is needed to use
     * several cases.
     */
    public PaymentViewModelCollector(PaymentFragmentViewModel paymentFragmentViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = paymentFragmentViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Example: a collector built with 2 always runs the IPG submission branch, and any index
        // above 3 reaches the default branch.
        switch (this.caseIndex) {
            case 0: {
                ResponseState<? extends Object> state = (ResponseState) obj;
                PaymentFragmentViewModel viewModel = this.viewModel;
                String tag = viewModel.getLogTag();
                Objects.toString(state);
                // withContext keeps this emit suspended until the updater finishes on the main
                // dispatcher, so the flow does not hand over the next value before then.
                Object p = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), (CoroutineScope scope, Continuation<? super Unit> c) -> new WalletBalanceUpdater(state, viewModel).invoke(c), continuation);
                // Returning the marker tells the caller that this call is paused and will resume
                // through the continuation; a finished result is replaced by Unit because emit has
                // no value of its own.
                return p != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : p;
            }
            case 1: {
                // Forwards the state as is and runs on the collector's current context, unlike the
                // other branches.
                Object emit = this.viewModel.getResponseStateFlow().emit((ResponseState) obj, continuation);
                return emit != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : emit;
            }
            case 2: {
                ResponseState<? extends Object> state2 = (ResponseState) obj;
                PaymentFragmentViewModel viewModel = this.viewModel;
                String tag = viewModel.getLogTag();
                // The cast assumes this stream carries SubmitIpgEntity data; a state with null
                // data skips the payment id read.
                SubmitIpgEntity data = (SubmitIpgEntity) state2.getData();
                if (data != null) {
                    data.getPaymentId();
                }
                Object p3 = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), (CoroutineScope scope, Continuation<? super Unit> c) -> new ResponseStateEmitter(state2, viewModel).invoke(c), continuation);
                return p3 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : p3;
            }
            case 3: {
                ResponseState<? extends Object> state3 = (ResponseState) obj;
                PaymentFragmentViewModel viewModel = this.viewModel;
                String tag = viewModel.getLogTag();
                Objects.toString(state3);
                Object p5 = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), (CoroutineScope scope, Continuation<? super Unit> c) -> new ResponseStateForwarder(state3, viewModel).invoke(c), continuation);
                return p5 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : p5;
            }
            // Runs EmitResponseStateCoroutine on the main dispatcher, in the same way as cases 0
            // and 3.
            default: {
                ResponseState<? extends Object> state4 = (ResponseState) obj;
                PaymentFragmentViewModel viewModel = this.viewModel;
                Object p7 = BuildersKt.withContext(viewModel.getDispatchers().mainDispatchers(), (CoroutineScope scope, Continuation<? super Unit> c) -> new EmitResponseStateCoroutine(state4, viewModel).invoke(c), continuation);
                return p7 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : p7;
            }
        }
    }
}
