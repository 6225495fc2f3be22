package app.prilera.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's result state while the fragment's view is at least started. */
fun PrileRaExitResultFragment.resultStateCollection(): suspend CoroutineScope.() -> Unit = {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection restarts on each return to STARTED, so the latest state is applied again
        // after the view comes back.
        viewModel.resultState.collect(ResponseStateCollector(this@resultStateCollection))
    }
}
