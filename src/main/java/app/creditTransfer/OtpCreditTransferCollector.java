package app.creditTransfer;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Hands each collected ResponseState to a view model handler: OTP request states go straight to
 * its otpSent flow, other states to its error events on the dispatcher from mainDispatchers().
 */
public final class OtpCreditTransferCollector implements FlowCollector {

    // Selects which handler receives the collected state.
    public final int mode;

    public final OtpCreditTransferVM viewModel;

    public OtpCreditTransferCollector(OtpCreditTransferVM otpCreditTransferVM, int i) {
        this.mode = i;
        this.viewModel = otpCreditTransferVM;
    }

    @Override // dialog.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Mode 0 goes to EmitResponseDataLambda. Every other value goes to
        // PublishResponseStateLambda.
        switch (this.mode) {
            case 0:
                Object result = EmitResponseDataLambdaKt.emitResponseDataLambda(this.viewModel, (ResponseState) obj, continuation);
                // A suspension marker passes through so the caller suspends. Otherwise Unit is
                // returned.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                Object result2 = BuildersKt.withContext(this.viewModel.coroutineDispatchers.mainDispatchers(), new PublishResponseStateLambda(this.viewModel, (ResponseState) obj), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
