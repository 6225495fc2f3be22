/*
 * A suspend function object that collects the fragment view model's profile stream into a
 * StateCollector built with the fragment and 26.
 */
package app.creditcard.info

import kotlinx.coroutines.CoroutineScope
import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment

class PersonalInfoFragmentCollector(
    private val fragment: CardRegistrationPersonalInfoFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The view model is read through value inside invoke, so it is resolved when the collector
     * runs, not when it is built.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value).profile.collect(StateCollector(fragment, 26))
    }
}
