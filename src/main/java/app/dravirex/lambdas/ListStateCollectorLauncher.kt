/*
 * Feeds every dialog state emission into ViewStateCollector kind 0, which rebuilds the header, and
 * suspends until the flow ends.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment

class ListStateCollectorLauncher(private val fragment: DraviRexFragment) {
    suspend fun collectDialogState() {
        fragment.viewModel.dialogStateFlow
            .collect(ViewStateCollector(fragment, 0))
    }
}
