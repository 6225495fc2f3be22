package app.bill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment

// Collects the view model's events while the fragment is at least started.
suspend fun OperatorBillPDPFragment.observeOnStartedCoroutine() {

    // Collection stops when the lifecycle drops below STARTED and restarts on return.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        observeFlowCoroutine()
    }
}
