package app.topup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

// Collects finish responses while the lifecycle is at least STARTED
public class StartStateCollectionLambda(

    private val fragment: TopUpFragment,

    ) {
    public suspend fun invoke() {
        // Uses case 3, so loading state and invoice navigation only react while the view is at
        // least STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, {
            fragment.viewModel.finishEvents.collect(TopUpFragmentCollector(fragment, 3));
        });
    }
}
