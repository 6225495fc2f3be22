package app.carprice.usecase;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.data.usecase.car_price.PayCarPriceUseCaseImp;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles the outcome of the confirm call. A Success is rewrapped and forwarded. An Error is not
 * forwarded but starts an inquiry for the stored submit id.
 */
public final class InquireCarPriceOnErrorCollector implements FlowCollector {
    public final PayCarPriceUseCaseImp useCase;
    public final FlowCollector downstream;
    public final String submitId;

    public InquireCarPriceOnErrorCollector(PayCarPriceUseCaseImp useCase, FlowCollector downstream, String str) {
        this.useCase = useCase;
        this.downstream = downstream;
        this.submitId = str;
    }

    @Override
    public Object emit(Object value, final Continuation continuation) {
        ResponseState resp = (ResponseState) value;
        if (resp instanceof ResponseState.Success) {
            String str = useCase.TAG;
            Objects.toString(resp.getData());
            // Only the data is carried over into a new Success, so any other content of the
            // original state is not forwarded.
            Object e = downstream.emit(new ResponseState.Success<>(resp.getData()), continuation);
            return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
        } else if (resp instanceof ResponseState.Error) {
            String str2 = useCase.TAG;
            Objects.toString(resp.getLocalException());
            // The inquiry result reaches downstream through PayCarPriceResultForwarder, so
            // downstream gets the inquiry's outcome instead of the confirm error.
            Object collect = useCase.carPriceRepository.inquiryCarPrice(submitId).collect(new PayCarPriceResultForwarder(useCase, downstream), continuation);
            return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
        } else {
            // States other than Success and Error end this stage without any output.
            return Unit.INSTANCE;
        }
    }
}
