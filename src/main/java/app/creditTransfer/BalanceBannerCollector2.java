/*
 * Routes each collected ResponseState into BalanceBannerViewModel. The mode fixed at construction
 * picks the target: the dialog event flow, a lambda run under withContext, or the navigation event
 * flow. Each branch casts the value to ResponseState and returns the suspension marker or Unit.
 */
package app.creditTransfer;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BalanceBannerCollector2 implements FlowCollector {

    // Selects where the collected state is sent.
    public final int mode;

    public final BalanceBannerViewModel viewModel;

    public BalanceBannerCollector2(BalanceBannerViewModel balanceBannerViewModel, int i) {
        this.mode = i;
        this.viewModel = balanceBannerViewModel;
    }

    @Override // dialog.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Mode 0 goes to mutableDialogEvents and 1 to EmitResponseStateLambda; every other value,
        // not just 2, falls through to mutableNavEvents.
        switch (this.mode) {
            case 0:
                Object result = this.viewModel.mutableDialogEvents.emit((ResponseState) obj, continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                BalanceBannerViewModel balanceBannerViewModel = this.viewModel;
                // withContext suspends this collector until the lambda finishes on the dispatcher
                // from mainDispatchers(), so the next upstream value waits.
                Object result2 = BuildersKt.withContext(balanceBannerViewModel.coroutineDispatchers.mainDispatchers(), new EmitResponseStateLambda(balanceBannerViewModel, (ResponseState) obj), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            default:
                Object result3 = this.viewModel.mutableNavEvents.emit((ResponseState) obj, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
        }
    }
}
