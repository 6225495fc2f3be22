/*
 * Fills the result screen's full-name and score texts from the use case each time the fragment's
 * view reaches RESUMED.
 */
package app.prilera.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.helpers.formatPersianNumber
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ResultFragmentLifecycleCollector(private val fragment: ResultFragment) {
    suspend operator fun invoke() {
        // repeatOnLifecycle reruns this block on every resume and cancels it when the state drops
        // below RESUMED, so returning to the screen refreshes both texts.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.binding.fullNameText.text =
                fragment.viewModel.prileRaUseCase.retrieveFirstAndLastName()
            fragment.binding.scoreText.text =
                fragment.viewModel.prileRaUseCase.getScoreAmount().toString().formatPersianNumber()
        }
    }
}
