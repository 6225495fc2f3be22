package app.creditcard.info

import kotlinx.coroutines.CoroutineScope as C
import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment

class PersonalInfoFragmentCollector(
    private val fragment: CardRegistrationPersonalInfoFragment
) : suspend (C) -> Unit {
    /**
     * Suspends for as long as the flow is collected; 26 selects the StateCollector branch that
     * handles the fragment.
     */
    override suspend fun invoke(scope: C) {
        (fragment.viewModel.value).profile.collect(StateCollector(fragment, 26))
    }
}
