/*
 * Begins a three-stage chain over car price responses. A Success carrying a SubmitCarPriceEntity
 * triggers a confirm call to the repository, which InquireCarPriceOnErrorCollector collects; that
 * stage then falls back to an inquiry, which PayCarPriceResultForwarder collects. All three stages
 * share one downstream collector and forward only Success or Error to it, so Loading and other
 * states are dropped. Each emit returns COROUTINE_SUSPENDED when the inner collect or emit
 * suspends, so the caller can resume it later, and returns Unit otherwise.
 */
package app.carprice.usecase;

import com.telnorio.ewano.core.data.LocalException;
import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.car_price.SubmitCarPriceEntity;
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody;
import com.telnorio.ewano.data.usecase.car_price.PayCarPriceUseCaseImp;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConfirmCarPriceCollector implements FlowCollector {
    public final PayCarPriceUseCaseImp useCase;
    public final ConfirmCarPriceRequestBody requestBody;
    public final FlowCollector downstream;

    public ConfirmCarPriceCollector(PayCarPriceUseCaseImp useCase, ConfirmCarPriceRequestBody confirmCarPriceRequestBody, FlowCollector downstream) {
        this.useCase = useCase;
        this.requestBody = confirmCarPriceRequestBody;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, final Continuation continuation) {
        ResponseState resp = (ResponseState) value;
        if (resp instanceof ResponseState.Success) {
            String str = useCase.TAG;
            SubmitCarPriceEntity submitCarPriceEntity = (SubmitCarPriceEntity) resp.getData();
            if (submitCarPriceEntity != null) {
                String submitId = submitCarPriceEntity.getSubmitId();
            }
            SubmitCarPriceEntity submitCarPriceEntity2 = (SubmitCarPriceEntity) resp.getData();
            // Missing data and a null submit id both become an empty string, so the confirm call
            // always gets a non-null id. For example, a Success with null data confirms with "".
            String submitId2 = submitCarPriceEntity2 != null ? submitCarPriceEntity2.getSubmitId() : null;
            if (submitId2 == null) {
                submitId2 = "";
            }
            // The same submit id goes to the next stage, so a failed confirm can be followed by an
            // inquiry for it.
            Object collect = useCase.carPriceRepository.confirmCarPrice(submitId2, requestBody).collect(new InquireCarPriceOnErrorCollector(useCase, downstream, submitId2), continuation);
            return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
        } else if (resp instanceof ResponseState.Error) {
            String str2 = useCase.TAG;
            Objects.toString(resp.getLocalException());
            LocalException localException = resp.getLocalException();
            // A null exception is replaced by a new LocalException, so downstream never receives
            // an Error without one. The second Error argument is always null.
            Object e = downstream.emit(new ResponseState.Error<>(localException == null ? new LocalException() : localException, null), continuation);
            return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
        } else {
            // Loading and any other state are neither forwarded nor acted on.
            return Unit.INSTANCE;
        }
    }
}
