/*
 * Collects viewModel39.lifecycleFlow with AddressRecordFlowCollector and 6, but only while the
 * fragment is at least STARTED.
 */
package addressrecord

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment

class RepeatOnStartedLauncher(
    private val fragment: CreditAddressRecordFragment
) {
    /**
     * repeatOnLifecycle restarts the block on each move to STARTED and cancels it when the
     * lifecycle falls below that state. It returns only once the lifecycle is destroyed.
     */
    suspend operator fun invoke() =
        fragment.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            fragment.viewModel39.lifecycleFlow
                .collect(AddressRecordFlowCollector(fragment, 6))
        }
}
