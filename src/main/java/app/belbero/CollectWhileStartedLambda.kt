/*
 * Collects address events with case 2 only while the view lifecycle is STARTED; repeatOnLifecycle
 * cancels collection on stop and restarts it on the next start.
 */
package app.belbero

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment

internal class CollectWhileStartedLambda(
    private val fragment: CreditCardReissueFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.addressEvents.collect(ReissueStateCollector(fragment, 2)) }
    }
}
