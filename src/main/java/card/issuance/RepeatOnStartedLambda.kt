/*
 * Collects registration state only while the fragment's view lifecycle is at least STARTED:
 * repeatOnLifecycle restarts collection on each return to STARTED, cancels it when the lifecycle
 * drops below, and returns once destroyed.
 */
package card.issuance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment

class RepeatOnStartedLambda(private val fragment: CardRegistrationContainerFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectSecondFlowLambda(fragment).invoke(this)
        }
    }
}
