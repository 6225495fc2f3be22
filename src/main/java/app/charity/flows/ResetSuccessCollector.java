/*
 * Rewrites each value from an upstream flow before it reaches the downstream collector. A
 * ResponseState.Success becomes a fresh Success holding null. Any other value, null included, is
 * replaced by the single ResponseState fixed at construction.
 */
package app.charity.flows;

import com.telnorio.ewano.core.data.ResponseState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResetSuccessCollector implements FlowCollector {

    public final FlowCollector collector;

    /**
     * The same instance goes downstream for every non-success value, so repeated failures deliver
     * identical objects.
     */
    public final ResponseState fallbackState;

    public ResetSuccessCollector(FlowCollector flowCollector, ResponseState responseState) {
        this.collector = flowCollector;
        this.fallbackState = responseState;
    }

    // A success is passed on as a new default Success; anything else is replaced by the stored state.
    @Override // dialog.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        boolean isSuccess = obj instanceof ResponseState.Success;
        FlowCollector flowCollector = this.collector;
        if (isSuccess) {
            Object result = flowCollector.emit(new ResponseState.Success<Object>(null), continuation);
            // If the downstream emit suspends, its marker is returned unchanged so this call
            // suspends too; otherwise Unit reports completion.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        Object result2 = flowCollector.emit(this.fallbackState, continuation);
        return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
    }
}
