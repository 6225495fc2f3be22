package app.input;

import androidx.lifecycle.F_2;

/**
 * Implementers also expose the PaymentViewObserver they keep as state holder.
 */
public interface StateHolderProvider extends F_2 {
    PaymentViewObserver getStateHolder();
}
