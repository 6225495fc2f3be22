/*
 * Routes each ResponseState from a flow to one of five handlers, each run with withContext on the
 * view model's main dispatcher. The integer mode chosen at construction selects the handler, so
 * one class can serve five different flows. Every handler gets the state, the view model and a
 * null third argument. Each emit either hands back the suspension marker or returns Unit once the
 * handler has run.
 */
package app.balance;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Collects response states and hands each one to the main dispatcher;
 * the mode selects which handler runs.
 */
public final class BalanceStateCollector implements FlowCollector {
   /**
    * Not range-checked: 0 to 3 select the first to fourth handler, and every other value selects
    * the fifth.
    */
   public final int mode;
   public final CardBalanceFragmentVM viewModel;

   /**
    * The mode cannot change after construction, so a collector always dispatches to the same
    * handler.
    */
   public BalanceStateCollector(CardBalanceFragmentVM viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation $completion) {
      switch (this.mode) {
         case 0: {
            ResponseState state = (ResponseState) value;
            CardBalanceFragmentVM viewModel = this.viewModel;
            Object result = BuildersKt.withContext(viewModel.coroutineDispatchers.mainDispatchers(), new FirstStateHandler(state, viewModel, null), $completion);
            // Passing the suspension marker back lets the caller suspend until the main-thread
            // work is done. A call that finishes at once gives Unit, whatever the handler
            // returned. Every branch below follows the same rule.
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
         }
         case 1: {
            ResponseState state = (ResponseState) value;
            CardBalanceFragmentVM viewModel = this.viewModel;
            String tag = viewModel.getTAG();
            Objects.toString(state);
            Object result = BuildersKt.withContext(viewModel.coroutineDispatchers.mainDispatchers(), new SecondStateHandler(state, viewModel, null), $completion);
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
         }
         case 2: {
            ResponseState state = (ResponseState) value;
            CardBalanceFragmentVM viewModel = this.viewModel;
            Object result = BuildersKt.withContext(viewModel.coroutineDispatchers.mainDispatchers(), new ThirdStateHandler(state, viewModel, null), $completion);
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
         }
         case 3: {
            ResponseState state = (ResponseState) value;
            CardBalanceFragmentVM viewModel = this.viewModel;
            Object result = BuildersKt.withContext(viewModel.coroutineDispatchers.mainDispatchers(), new FourthStateHandler(state, viewModel, null), $completion);
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
         }
         // Reached for mode 4 and for any other value outside 0 to 3, for example 7 or -1, which
         // all run the fifth handler.
         default: {
            ResponseState state = (ResponseState) value;
            CardBalanceFragmentVM viewModel = this.viewModel;
            Object result = BuildersKt.withContext(viewModel.coroutineDispatchers.mainDispatchers(), new FifthStateHandler(state, viewModel, null), $completion);
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
         }
      }
   }
}
