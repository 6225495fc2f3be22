package prileto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment

// Collects the view model's FAQ state while the view is at least started
suspend fun collectFaqState(fragment: PrileToFragment) {
    // Collection is cancelled when the view stops and restarts on start, re-emitting the current
    // state each time.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.faqState.collect(FaqStateCollector(fragment))
    }
}
