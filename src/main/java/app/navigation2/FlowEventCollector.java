/*
 * Shows string messages from a flow. Each non-null value is posted to the activity's UI thread as
 * an OpenShopRunnable, and then the view-model field it came from is cleared so the same message
 * is not shown again. Kind 0 pairs with errorMessage and passes 0 to the runnable. Every other
 * kind pairs with warningMessage and passes 1. Null values do nothing, and emit returns Unit in
 * every case.
 */
package app.navigation2;

import com.telnorio.ewano.ui.activity.MainActivity;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowEventCollector implements FlowCollector {
    public final MainActivity activity;
    // selects which view-model message this collector shows and clears
    public final int kind;

    public FlowEventCollector(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only 0 is tested, so 1, 2 or -1 all take the warning branch.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                MainActivity mainActivity = this.activity;
                if (str != null) {
                    mainActivity.runOnUiThread(new OpenShopRunnable(mainActivity, str, 0));
                    mainActivity.getViewModel().errorMessage.setValue(null);
                    Unit unit = Unit.INSTANCE;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    return unit;
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                MainActivity mainActivity2 = this.activity;
                if (str2 != null) {
                    mainActivity2.runOnUiThread(new OpenShopRunnable(mainActivity2, str2, 1));
                    mainActivity2.getViewModel().warningMessage.setValue(null);
                    Unit unit2 = Unit.INSTANCE;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    return unit2;
                }
                return Unit.INSTANCE;
        }
    }
}
