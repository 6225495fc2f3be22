/*
 * Collects the view model's cycle state into a CycleStateCollector for this fragment; it never
 * returns normally.
 */
package app.prilera

import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment

class LoadStateCollector(private val fragment: PrileRaManagementFragment) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.cycleState.collect(
        CycleStateCollector(
            fragment
        )
    )

}
