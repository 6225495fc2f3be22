/*
 * A LifecycleOwner that also provides a PaymentViewObserver through getStateHolder.
 */
package app.input;

import androidx.lifecycle.LifecycleOwner;

public interface StateHolderProvider extends LifecycleOwner {
    PaymentViewObserver getStateHolder();
}
