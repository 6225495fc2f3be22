/*
 * Collects the view model's event flow into an ActionStateCollector for this fragment; it never
 * returns normally.
 */
package app.prilera

import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment

class ActionFlowCollector(private val fragment: PrileRaManagementFragment) {
    suspend operator fun invoke(): Nothing =
        fragment.viewModel._eventFlow.collect(ActionStateCollector(fragment))
}
