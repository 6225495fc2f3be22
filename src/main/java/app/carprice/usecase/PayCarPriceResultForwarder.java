package app.carprice.usecase;

import com.telnorio.ewano.core.data.LocalException;
import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.data.usecase.car_price.PayCarPriceUseCaseImp;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The final stage of the chain. It rewraps the inquiry outcome as a new Success or Error for the
 * shared downstream collector.
 */
public final class PayCarPriceResultForwarder implements FlowCollector {
    public final PayCarPriceUseCaseImp useCase;
    public final FlowCollector downstream;

    public PayCarPriceResultForwarder(PayCarPriceUseCaseImp useCase, FlowCollector downstream) {
        this.useCase = useCase;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, final Continuation continuation) {
        ResponseState resp = (ResponseState) value;
        if (resp instanceof ResponseState.Success) {
            String str = useCase.TAG;
            Objects.toString(resp.getData());
            // A new Success is built from the inquiry data alone.
            Object e = downstream.emit(new ResponseState.Success<>(resp.getData()), continuation);
            return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
        } else if (resp instanceof ResponseState.Error) {
            String str2 = useCase.TAG;
            Objects.toString(resp.getLocalException());
            LocalException localException = resp.getLocalException();
            // A null exception becomes a new LocalException so the Error sent downstream always
            // carries one. The second argument is passed as null.
            Object e2 = downstream.emit(new ResponseState.Error<>(localException == null ? new LocalException() : localException, null), continuation);
            return e2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e2 : Unit.INSTANCE;
        } else {
            // Loading and any other state are dropped, and the chain ends quietly for them.
            return Unit.INSTANCE;
        }
    }
}
