/*
 * Flow collector that, for each emitted ResponseState, switches to the view model's main
 * dispatcher with withContext and runs a ResponseStateHandler built from the state, the view model
 * and the three flags. The flags are fixed at construction, so every emission from one collector
 * uses the same loading, retry and refresh settings.
 */
package app.balance;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BalanceFlagsCollector implements FlowCollector {
   public final CardBalanceFragmentVM viewModel;
   public final boolean loadingFlag;
   public final boolean retryFlag;
   public final boolean refreshFlag;

   @Override
   public final Object emit(Object value, Continuation $completion) {
      ResponseState state = (ResponseState) value;
      CoroutineDispatcher dispatcher = this.viewModel.coroutineDispatchers.mainDispatchers();
      Object result = BuildersKt.withContext(dispatcher, new ResponseStateHandler(state, this.viewModel, this.loadingFlag, this.retryFlag, this.refreshFlag), $completion);
      // When withContext suspends, its marker is handed back so the collecting coroutine suspends
      // until the handler finishes on the main thread. When it completes at once, Unit is returned
      // and the handler's own result is dropped.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public BalanceFlagsCollector(CardBalanceFragmentVM viewModel, boolean loadingFlag, boolean retryFlag, boolean refreshFlag) {
      super();
      this.viewModel = viewModel;
      this.loadingFlag = loadingFlag;
      this.retryFlag = retryFlag;
      this.refreshFlag = refreshFlag;
   }
}
