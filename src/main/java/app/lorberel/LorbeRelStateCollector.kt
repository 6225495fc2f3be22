/*
 * Collects the fragment's view model state and hands each value to StateCollector with selector 4,
 * suspending until collection ends.
 */
package app.lorberel

import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment
import app.melnotix.StateCollector

class LorbeRelStateCollector(private val fragment: PrileRaRulesAndContractFragment)
{
    suspend fun collect()
    {
        fragment
            .viewModel
            .state
            .collect(StateCollector(fragment, 4))
    }
}
