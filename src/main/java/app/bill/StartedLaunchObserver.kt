/*
 * Collects inquiryState with an inquiry-mode collector only while the view lifecycle is STARTED.
 * Collection is cancelled on stop, and each restart builds a new collector.
 */
package app.bill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment

suspend fun startedLaunchObserver(fragment: OperatorBillFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        fragment.viewModel3.inquiryState.collect(
            collector =
            OperatorBillStateCollector(
                fragment,
                this
            )
        )
    }
}
