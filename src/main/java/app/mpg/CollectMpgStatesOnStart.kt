/*
 * Keeps the pay button's enabled state in step with the view model's enabledFlow.
 */
package app.mpg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

internal suspend fun MpgFragment.collectMpgStatesOnStart() {
    // Collection stops below STARTED and restarts on return.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.enabledFlow.collect { enabled ->
            binding.btnMpgPay.setLbIsEnable(enabled)
        }
    }
}
