/*
 * Suspends collecting MpgFragment's viewModel.stateHolder, passing each emission to an
 * MpgStateCollector for the same fragment.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgStateCollectingLambda(private val fr: MpgFragment) {
    suspend operator fun invoke() {
        fr.viewModel.stateHolder
            .collect(MpgStateCollector(fr))
    }
}
