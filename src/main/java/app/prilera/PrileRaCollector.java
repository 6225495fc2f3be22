/*
 * Collects ResponseState values for a PrileRaManagementViewModel in one of two ways picked by
 * variant. Variant 0 re-emits each state into the view model's _eventFlow and passes its
 * suspension back to the caller; any other variant copies fields of a successful
 * PrileRaCycleEntity into the view model and then publishes the state to _responseState. The
 * Success branch writes isRefreshing, ownership, hasPendingLoad and lastUpdatedAt before setValue,
 * so observers of _responseState find those fields already updated.
 */
package app.prilera;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaCycleEntity;
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaOwnershipEntity;
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaSummaryEntity;
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PrileRaCollector implements FlowCollector {
    // 0 forwards states to the event flow, anything else updates the view model's state.
    public final int variant;
    public final PrileRaManagementViewModel viewModel;

    public PrileRaCollector(PrileRaManagementViewModel prileRaManagementViewModel, int i) {
        this.variant = i;
        this.viewModel = prileRaManagementViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ResponseState responseState = (ResponseState) obj;
                Object emit = this.viewModel._eventFlow.emit(responseState, continuation);
                // Returning COROUTINE_SUSPENDED tells the caller the emit suspended; otherwise
                // Unit signals it finished at once.
                return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
            default:
                ResponseState responseState2 = (ResponseState) obj;
                if (responseState2 instanceof ResponseState.Success) {
                    PrileRaManagementViewModel prileRaManagementViewModel = this.viewModel;
                    // Each field falls back when getData() is null: isRefreshing false, ownership
                    // null, hasPendingLoad false, lastUpdatedAt 0.
                    PrileRaCycleEntity prileRaCycleEntity = (PrileRaCycleEntity) responseState2.getData();
                    boolean org = prileRaCycleEntity != null ? prileRaCycleEntity.getOrg() : false;
                    prileRaManagementViewModel.isRefreshing = org;
                    PrileRaManagementViewModel prileRaManagementViewModel2 = this.viewModel;
                    PrileRaCycleEntity prileRaCycleEntity2 = (PrileRaCycleEntity) responseState2.getData();
                    prileRaManagementViewModel2.ownership = prileRaCycleEntity2 != null ? prileRaCycleEntity2.getOwnership() : null;
                    PrileRaManagementViewModel prileRaManagementViewModel3 = this.viewModel;
                    PrileRaOwnershipEntity prileRaOwnershipEntity = prileRaManagementViewModel3.ownership;
                    Objects.toString(prileRaOwnershipEntity);
                    PrileRaCycleEntity prileRaCycleEntity3 = (PrileRaCycleEntity) responseState2.getData();
                    boolean userCancelSupported = prileRaCycleEntity3 != null ? prileRaCycleEntity3.getUserCancelSupported() : false;
                    prileRaManagementViewModel3.hasPendingLoad = userCancelSupported;
                    PrileRaCycleEntity prileRaCycleEntity4 = (PrileRaCycleEntity) responseState2.getData();
                    PrileRaSummaryEntity credit;
                    // lastUpdatedAt takes the credit's used amount; a missing entity or a null
                    // credit both give 0L, while a credit with used amount 1500 stores 1500.
                    long usedAmount = (prileRaCycleEntity4 == null || (credit = prileRaCycleEntity4.getCredit()) == null) ? 0L : credit.getUsedAmount();
                    prileRaManagementViewModel3.lastUpdatedAt = usedAmount;
                    prileRaManagementViewModel3._responseState.setValue(responseState2);
                } else {
                    PrileRaManagementViewModel prileRaManagementViewModel = this.viewModel;
                    // Loading and Error are published unchanged without touching the other view
                    // model fields; any other ResponseState subtype is ignored and leaves
                    // _responseState as it was.
                    if (responseState2 instanceof ResponseState.Loading) {
                        prileRaManagementViewModel._responseState.setValue(responseState2);
                    } else if (responseState2 instanceof ResponseState.Error) {
                        prileRaManagementViewModel._responseState.setValue(responseState2);
                    }
                }
                // This path returns Unit for every state, since none of its calls suspend.
                return Unit.INSTANCE;
        }
    }
}
